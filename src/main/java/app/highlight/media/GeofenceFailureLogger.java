/*
 * Shared failure listener that hands any exception from a geofencing task to Logger.logError.
 */
package app.highlight.media;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class GeofenceFailureLogger implements OnFailureListener {
    public static final GeofenceFailureLogger instance = new GeofenceFailureLogger();

    @Override
    public final void onFailure(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "it");
        Logger.logError(exc);
    }
}
