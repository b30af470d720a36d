/*
 * Passes a successful Play services task result to an RxJava Single. The result is cast to
 * Location, so this listener suits only tasks that produce a Location; any other result type
 * throws ClassCastException.
 */
package app.highlight.media;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.SingleEmitter;

public final class EmitterSuccessListener<TResult> implements OnSuccessListener<TResult> {
    public final SingleEmitter emitter;

    public EmitterSuccessListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    // Delivers the location once, unless the emitter is already disposed.
    @Override
    public void onSuccess(TResult result) {
        Location location = (Location) result;
        ((SingleEmitter<Location>) this.emitter).onSuccess(location);
    }
}
