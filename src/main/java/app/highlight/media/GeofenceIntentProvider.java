/*
 * Supplies the PendingIntent that delivers geofence events to GeofenceBroadcastReceiver, using the
 * manager's context.
 */
package app.highlight.media;

import android.app.PendingIntent;
import android.content.Intent;

import com.VelriBex.utils.GeofenceBroadcastReceiver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GeofenceIntentProvider extends Lambda<PendingIntent> implements Function0<PendingIntent> {
    public final GeofenceManager manager;

    public GeofenceIntentProvider(GeofenceManager geofenceManager) {
        super(0);
        this.manager = geofenceManager;
    }

    @Override
    public PendingIntent invoke() {
        Intent intent = new Intent(this.manager.context, GeofenceBroadcastReceiver.class);
        // The request code is fixed at 0 and the intent never changes. With FLAG_UPDATE_CURRENT,
        // every call therefore resolves to the same pending intent rather than adding another one.
        return PendingIntent.getBroadcast(this.manager.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
