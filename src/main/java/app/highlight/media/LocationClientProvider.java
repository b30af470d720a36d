/*
 * Creates the fused location client from the manager's context when invoked. LocationObservable
 * reads it through the manager's lazy field.
 */
package app.highlight.media;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocationClientProvider extends Lambda<FusedLocationProviderClient> implements Function0<FusedLocationProviderClient> {
    public final GeofenceManager manager;

    public LocationClientProvider(GeofenceManager geofenceManager) {
        super(0);
        this.manager = geofenceManager;
    }

    @Override
    public FusedLocationProviderClient invoke() {
        return LocationServices.getFusedLocationProviderClient(this.manager.context);
    }
}
