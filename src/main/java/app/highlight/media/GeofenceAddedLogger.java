/*
 * Shared success listener that writes a "Geofence added" line, prefixed "V/AppLog", to the
 * Crashlytics log whenever a geofencing task succeeds.
 */
package app.highlight.media;

import com.google.android.gms.tasks.OnSuccessListener;

public final class GeofenceAddedLogger<TResult> implements OnSuccessListener<TResult> {
    public static final GeofenceAddedLogger instance = new GeofenceAddedLogger<>();

    @Override
    public void onSuccess(TResult result) {
        Logger.crashlytics.log(new StringBuilder("V/").append("AppLog").append(Logger.formatLogMessage(5, "Geofence added")).toString());
    }
}
