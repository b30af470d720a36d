// Stand-in for com.google.android.gms.location.GeofencingClient (Play services location): watches
// every location that android.location.LocationManager reports (its passive provider) and, when
// one enters or leaves a registered circle, sends the geofence's PendingIntent with the extras
// that GeofencingEvent.fromIntent reads.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeofencingClient {
    private static final PerApplication<GeofencingClient> clients = new PerApplication<>(GeofencingClient::new);

    private final Context context;
    private final LocationManager locationManager;
    // Registered geofences by request id; a new one replaces an old one with the same id.
    private final Map<String, Registration> registrations = new LinkedHashMap<>();
    private boolean listening;

    private final LocationListener listener = this::check;

    private static final class Registration {
        final CircularGeofence geofence;
        final PendingIntent pendingIntent;
        final int initialTrigger;
        // Null until the first location is checked.
        Boolean inside;

        Registration(CircularGeofence geofence, PendingIntent pendingIntent, int initialTrigger) {
            this.geofence = geofence;
            this.pendingIntent = pendingIntent;
            this.initialTrigger = initialTrigger;
        }
    }

    private GeofencingClient(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    static GeofencingClient forContext(Context context) {
        return clients.get(context);
    }

    /**
     * Every add succeeds in this stub; Play services fails the task with
     * GEOFENCE_TOO_MANY_GEOFENCES past 100 geofences per app, or with GEOFENCE_NOT_AVAILABLE when
     * location is off.
     */
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        for (Geofence geofence : request.geofences) {
            registrations.put(geofence.getRequestId(), new Registration((CircularGeofence) geofence, pendingIntent, request.initialTrigger));
        }
        if (!listening && !registrations.isEmpty()) {
            listening = true;
            locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0L, 0f, listener, Looper.getMainLooper());
        }
        // The initial trigger is judged on the location known now, if any.
        Location last = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        if (last != null) {
            check(last);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(List<String> requestIds) {
        for (String requestId : requestIds) {
            registrations.remove(requestId);
        }
        stopWhenEmpty();
        return Tasks.forResult(null);
    }

    private void stopWhenEmpty() {
        if (listening && registrations.isEmpty()) {
            listening = false;
            locationManager.removeUpdates(listener);
        }
    }

    private void check(Location location) {
        // Request ids per PendingIntent and transition, in registration order.
        Map<PendingIntent, Map<Integer, ArrayList<String>>> triggered = new LinkedHashMap<>();
        Iterator<Registration> it = registrations.values().iterator();
        while (it.hasNext()) {
            Registration registration = it.next();
            CircularGeofence geofence = registration.geofence;
            if (geofence.expiresAt != Geofence.NEVER_EXPIRE && SystemClock.elapsedRealtime() >= geofence.expiresAt) {
                it.remove();
                continue;
            }
            float[] results = new float[1];
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), geofence.latitude, geofence.longitude, results);
            boolean inside = results[0] <= geofence.radius;
            // Only enter and exit are detected here; the dwell transition, which Play services
            // sends after the loitering delay, never occurs in this stub.
            int transition = 0;
            if (registration.inside == null) {
                if (inside && (registration.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0) {
                    transition = Geofence.GEOFENCE_TRANSITION_ENTER;
                } else if (!inside && (registration.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_EXIT) != 0) {
                    transition = Geofence.GEOFENCE_TRANSITION_EXIT;
                }
            } else if (inside != registration.inside) {
                transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
            }
            registration.inside = inside;
            if (transition != 0 && (geofence.transitionTypes & transition) != 0) {
                Map<Integer, ArrayList<String>> byTransition = triggered.get(registration.pendingIntent);
                if (byTransition == null) {
                    byTransition = new LinkedHashMap<>();
                    triggered.put(registration.pendingIntent, byTransition);
                }
                ArrayList<String> requestIds = byTransition.get(transition);
                if (requestIds == null) {
                    requestIds = new ArrayList<>();
                    byTransition.put(transition, requestIds);
                }
                requestIds.add(geofence.requestId);
            }
        }
        stopWhenEmpty();
        for (Map.Entry<PendingIntent, Map<Integer, ArrayList<String>>> entry : triggered.entrySet()) {
            for (Map.Entry<Integer, ArrayList<String>> transition : entry.getValue().entrySet()) {
                Intent extras = new Intent();
                extras.putExtra(GeofencingEvent.EXTRA_TRANSITION, transition.getKey().intValue());
                extras.putStringArrayListExtra(GeofencingEvent.EXTRA_GEOFENCE_LIST, transition.getValue());
                try {
                    entry.getKey().send(context, 0, extras);
                } catch (PendingIntent.CanceledException e) {
                    // A cancelled PendingIntent has no receiver left; its event is dropped.
                }
            }
        }
    }
}
