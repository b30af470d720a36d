/*
 * Holds the id and the raw integer play state and play direction codes of one trip row from the
 * old realm, with value equality so snapshots compare by content.
 */
package app.migration;

import kotlin.jvm.internal.Intrinsics;

public final class TripMigration {
    public final int playDirection;
    public final int playState;
    public final String tripId;

    /**
     * The codes are stored unchecked; MigrationTransaction maps them to enums later and throws on
     * unknown ones.
     */
    public TripMigration(String id, int playState, int playDirection) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.tripId = id;
        this.playState = playState;
        this.playDirection = playDirection;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            boolean equal = false;
            if (!(obj instanceof TripMigration)) {
                return false;
            }
            TripMigration tripMigration = (TripMigration) obj;
            if (Intrinsics.areEqual(this.tripId, tripMigration.tripId) && this.playState == tripMigration.playState && this.playDirection == tripMigration.playDirection) {
                equal = true;
            }
            if (!equal) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.tripId;
        // The hash is (idHash * 31 + playState) * 31 + playDirection; id "a" with codes 1 and 2
        // gives 3008 * 31 + 2 = 93250.
        return ((((id != null ? id.hashCode() : 0) * 31) + this.playState) * 31) + this.playDirection;
    }

    @Override
    public String toString() {
        // The labels use the old column names rawPlayState and rawPlayDirection, not the field
        // names.
        StringBuilder builder = new StringBuilder("TripMigration(id=");
        builder.append(this.tripId);
        builder.append(", rawPlayState=");
        builder.append(this.playState);
        builder.append(", rawPlayDirection=");
        builder.append(this.playDirection);
        builder.append(")");
        return builder.toString();
    }
}
