package app.highlight.media;

import android.content.Context;
import android.content.Intent;

import app.highlight.model.PlaybackState;
import app.highlight.model.PlaybackStatus;
import app.highlight.model.Trip;

import com.VelriBex.utils.LocationUpdateService;

public final class TripStopper {
    public static final TripStopper INSTANCE = null;
    /**
     * Realm created lazily on first stop and then reused for every later one.
     */
    public static final m.b realmLazy = d.i.a.b.f.e.e0.N(DefaultRealmProvider.INSTANCE);

    public static final void stopTrip(final String tripId, final PlaybackStatus playbackStatus, final Context context, final GeofenceManager geofenceManager) {
        ((k.b.w) realmLazy.getValue()).J(new k.b.w.a() {
            @Override
            public final void a(k.b.w bgRealm) {
                m.m.c.j_2.d(bgRealm, "bgRealm");
                Trip trip = f.b.a.l_2.i_2.b1(bgRealm, tripId);
                // An unknown trip id is skipped, but the location service is still stopped below.
                if (trip != null) {
                    trip.registerGeofence(geofenceManager, playbackStatus);
                    trip.setDirection(PlaybackState.UNSTARTED);
                    // Resets the remembered position to the first highlight.
                    SystemConfigPrefs.saveLastVisibleHighlight(context, tripId, 0);
                }
            }
        });
        context.stopService(new Intent(context, LocationUpdateService.class));
    }
}
