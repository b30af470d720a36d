/*
 * Stops a trip. It updates the trip in a synchronous Realm transaction, then stops
 * LocationUpdateService. The Realm comes from a lazy field that is opened on first use and kept
 * for all later calls.
 */
package app.highlight.media;

import android.content.Context;
import android.content.Intent;

import app.highlight.model.PlayDirection;
import app.highlight.model.PlaybackStatus;
import app.highlight.model.Trip;
import app.common.util.Extensions;

import com.VelriBex.utils.LocationUpdateService;

import io.realm.Realm;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class TripStopper {
    public static final TripStopper INSTANCE = new TripStopper();
    /**
     * The lazily created Realm is bound to the thread that first reads it, so stopTrip must be
     * called on that same thread.
     */
    public static final Lazy realmLazy = LazyKt.lazy(DefaultRealmProvider.INSTANCE);

    public static final void stopTrip(final String tripId, final PlaybackStatus playbackStatus, final Context context, final GeofenceManager geofenceManager) {
        ((Realm) realmLazy.getValue()).executeTransaction(new Realm.Transaction() {
            @Override
            public final void execute(Realm bgRealm) {
                Intrinsics.checkNotNullExpressionValue(bgRealm, "bgRealm");
                Trip trip = Extensions.Functions.findTripById(bgRealm, tripId);
                if (trip != null) {
                    // Sets the given status and removes the trip's geofences. The direction is
                    // then reset and the saved highlight index set back to 0, so a later start
                    // begins again at the first highlight.
                    trip.setStateAndRemoveGeofences(geofenceManager, playbackStatus);
                    trip.setDirection(PlayDirection.UNSTARTED);
                    SystemConfigPrefs.saveLastVisibleHighlight(context, tripId, 0);
                }
            }
        });
        // The service is stopped after the transaction commits, even when no trip with this id
        // exists.
        context.stopService(new Intent(context, LocationUpdateService.class));
    }
}
