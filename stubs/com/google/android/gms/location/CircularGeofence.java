// Part of the stand-in for com.google.android.gms.location.Geofence (Play services location): the
// geofence that Geofence.Builder builds (the library's own is internal).
package com.google.android.gms.location;

import android.os.SystemClock;

final class CircularGeofence implements Geofence {
    final String requestId;
    final double latitude;
    final double longitude;
    final float radius;
    final int transitionTypes;
    // Elapsed-realtime end of the geofence, or NEVER_EXPIRE.
    final long expiresAt;

    CircularGeofence(String requestId, double latitude, double longitude, float radius, long expirationDuration, int transitionTypes) {
        this.requestId = requestId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.transitionTypes = transitionTypes;
        this.expiresAt = expirationDuration < 0 ? NEVER_EXPIRE : SystemClock.elapsedRealtime() + expirationDuration;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }
}
