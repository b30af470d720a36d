// Stand-in for com.google.android.gms.location.LocationServices (Play services location): the
// clients work on android.location.LocationManager.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return FusedLocationProviderClient.forContext(context);
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        return GeofencingClient.forContext(context);
    }
}
