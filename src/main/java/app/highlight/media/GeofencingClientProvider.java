/*
 * Creates the Play services GeofencingClient from the manager's context when invoked. Each call
 * asks LocationServices for a client, so callers that want a single client keep the result
 * themselves.
 */
package app.highlight.media;

import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GeofencingClientProvider extends Lambda<GeofencingClient> implements Function0<GeofencingClient> {
    public final GeofenceManager manager;

    public GeofencingClientProvider(GeofenceManager geofenceManager) {
        super(0);
        this.manager = geofenceManager;
    }

    @Override
    public GeofencingClient invoke() {
        return LocationServices.getGeofencingClient(this.manager.context);
    }
}
