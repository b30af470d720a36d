package app.highlight.media;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.highlight.model.PlaybackStatus;
import app.highlight.model.Trip;

import com.VelriBex.utils.LocationUpdateService;

import io.realm.RealmQuery;
import io.realm.internal.OsResults;

public final class StartTripTransaction implements k.b.w.a {
    public final GeofenceManager manager;
    public final String tripId;
    public final Context context;

    public StartTripTransaction(GeofenceManager geofenceManager, String tripId, Context context) {
        this.manager = geofenceManager;
        this.tripId = tripId;
        this.context = context;
    }

    @Override
    public final void a(k.b.w realm) {
        m.m.c.j_2.d(realm, "bgRealm");
        realm.a();
        RealmQuery realmQuery = new RealmQuery<>(realm, Trip.class);
        m.m.c.j_2.b(realmQuery, "this.where(T::class.java)");
        // Trips matching rawPlayState 1 are re-registered as PAUSED first, so the requested trip
        // ends STARTED even if it was among them.
        realmQuery.c("rawPlayState", 1);
        k.b.i0 results = realmQuery.e();
        OsResults.a it = results.new a();
        while (it.hasNext()) {
            ((Trip) it.next()).registerGeofence(this.manager, PlaybackStatus.PAUSED);
        }
        Trip trip = f.b.a.l_2.i_2.b1(realm, this.tripId);
        if (trip != null) {
            GeofenceManager geofenceManager = this.manager;
            trip.setState(PlaybackStatus.STARTED);
            // Without a manager the trip is still marked STARTED, but no geofences are added.
            if (geofenceManager != null) {
                geofenceManager.addGeofences(trip.getHighlights());
                geofenceManager.start();
            }
        }
        // From API 26 a background start needs startForegroundService, and the service must then
        // call startForeground promptly.
        if (Build.VERSION.SDK_INT >= 26) {
            this.context.startForegroundService(new Intent(this.context, LocationUpdateService.class));
        } else {
            this.context.startService(new Intent(this.context, LocationUpdateService.class));
        }
    }
}
