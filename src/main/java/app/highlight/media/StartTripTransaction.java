package app.highlight.media;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.highlight.model.PlaybackStatus;
import app.highlight.model.Trip;
import app.common.util.Extensions;

import com.VelriBex.utils.LocationUpdateService;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Realm transaction that makes one trip the active trip. It first pauses every trip stored with
 * rawPlayState 1 and removes their geofences. It then marks the target trip STARTED, registers
 * geofences for its highlights, starts the manager, and finally starts LocationUpdateService.
 */
public final class StartTripTransaction implements Realm.Transaction {
    public final GeofenceManager manager;
    public final String tripId;
    public final Context context;

    public StartTripTransaction(GeofenceManager geofenceManager, String tripId, Context context) {
        this.manager = geofenceManager;
        this.tripId = tripId;
        this.context = context;
    }

    @Override
    public final void execute(Realm realm) {
        Intrinsics.checkNotNullExpressionValue(realm, "bgRealm");
        RealmQuery realmQuery = realm.where(Trip.class);
        realmQuery.equalTo("rawPlayState", 1);
        RealmResults results = realmQuery.findAll();
        Iterator it = results.iterator();
        // Pausing comes before the lookup below. A target trip that was already in that state is
        // paused and then set to STARTED again, so it ends up started.
        while (it.hasNext()) {
            ((Trip) it.next()).setStateAndRemoveGeofences(this.manager, PlaybackStatus.PAUSED);
        }
        Trip trip = Extensions.Functions.findTripById(realm, this.tripId);
        if (trip != null) {
            trip.setState(PlaybackStatus.STARTED);
            // With a null manager, the trip's state is still changed but no geofences are added.
            if (this.manager != null) {
                this.manager.addGeofences(trip.getHighlights());
                this.manager.start();
            }
        }
        // On API 26 and above a background start needs startForegroundService. The location
        // service starts even if no trip with this id exists.
        if (Build.VERSION.SDK_INT >= 26) {
            this.context.startForegroundService(new Intent(this.context, LocationUpdateService.class));
        } else {
            this.context.startService(new Intent(this.context, LocationUpdateService.class));
        }
    }
}
