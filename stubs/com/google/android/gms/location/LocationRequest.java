// Stand-in for com.google.android.gms.location.LocationRequest (Play services location).
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    int priority = 102;
    long interval = 3600000L;
    long fastestInterval = 600000L;
    float smallestDisplacement;

    public LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /**
     * Play services throws IllegalArgumentException on unknown priorities and on negative
     * intervals or displacements; this stub checks none of them.
     */
    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    // The fastest interval follows as a sixth of the interval.
    public LocationRequest setInterval(long millis) {
        interval = millis;
        fastestInterval = (long) (millis / 6.0);
        return this;
    }

    public LocationRequest setSmallestDisplacement(float smallestDisplacementMeters) {
        smallestDisplacement = smallestDisplacementMeters;
        return this;
    }
}
