/*
 * Turns a single last-known-location request into an RxJava Single. On subscribe it queries the
 * fused location client and attaches cancel, failure and success listeners, so that exactly one of
 * them settles the emitter.
 */
package app.highlight.media;

import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class LocationObservable implements SingleOnSubscribe<Location> {
    public final GeofenceManager manager;

    public LocationObservable(GeofenceManager geofenceManager) {
        this.manager = geofenceManager;
    }

    @Override
    public final void subscribe(SingleEmitter<Location> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // getValue on the manager's lazy field creates the client on first use and returns the
        // same instance afterwards.
        FusedLocationProviderClient locationClient = this.manager.locationClient.getValue();
        // Ask Play services for the location, then forward the task's outcome to the emitter.
        Task<Location> task = locationClient.getLastLocation();
        // All three listeners run on TaskExecutors.MAIN_THREAD.
        task.addOnCanceledListener(TaskExecutors.MAIN_THREAD, new EmitterCancelListener(emitter));
        // A failed task reaches the subscriber as an error rather than being dropped.
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new EmitterErrorListener(emitter));
        // The success listener casts the result to Location, which matches the task type here.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new EmitterSuccessListener<>(emitter));
    }
}
