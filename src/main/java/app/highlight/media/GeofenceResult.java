/*
 * Closed result type for geofence setup with two outcomes. Success holds the GeofenceManager and
 * Failure holds a GeofenceException.
 */
package app.highlight.media;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract sealed class GeofenceResult permits GeofenceResult.Failure, GeofenceResult.Success {

    /**
     * Failure compares and hashes by its cause alone, so two failures with equal causes are equal.
     */
    public static final class Failure extends GeofenceResult {
        public final GeofenceException cause;

        public Failure(GeofenceException cause) {
            super(null);
            // A null cause is rejected here, so the null branch in hashCode never runs for a
            // constructed instance.
            Intrinsics.checkNotNullParameter(cause, "cause");
            this.cause = cause;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Failure) && Intrinsics.areEqual(this.cause, ((Failure) obj).cause);
            }
            return true;
        }

        @Override
        public int hashCode() {
            GeofenceException geofenceException = this.cause;
            return geofenceException != null ? geofenceException.hashCode() : 0;
        }

        @Override
        public String toString() {
            // The text begins with "Error(" rather than the class name, so log output shows
            // failures as Error(cause=...).
            StringBuilder sb = new StringBuilder("Error(cause=");
            sb.append(this.cause);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class Success extends GeofenceResult {
        public final GeofenceManager geofenceManager;

        public Success(GeofenceManager geofenceManager) {
            super(null);
            Intrinsics.checkNotNullParameter(geofenceManager, "geofenceManager");
            this.geofenceManager = geofenceManager;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Success values are equal when their managers are equal by the manager's own
                // equals.
                return (obj instanceof Success) && Intrinsics.areEqual(this.geofenceManager, ((Success) obj).geofenceManager);
            }
            return true;
        }

        @Override
        public int hashCode() {
            GeofenceManager manager = this.geofenceManager;
            return manager != null ? manager.hashCode() : 0;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("Success(geofenceManager=");
            sb.append(this.geofenceManager);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * The marker parameter exists only so the subclasses can call this constructor; both pass
     * null.
     */
    public GeofenceResult(DefaultConstructorMarker marker) {
    }
}
