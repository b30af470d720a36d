/*
 * Turns a cancelled Play services task into an RxJava error: on cancellation the wrapped emitter
 * fails with LocationRequestCancelledException, so a subscriber is not left waiting for a value.
 */
package app.highlight.media;

import com.google.android.gms.tasks.OnCanceledListener;

import io.reactivex.SingleEmitter;

public final class EmitterCancelListener implements OnCanceledListener {
    public final SingleEmitter emitter;

    public EmitterCancelListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    /**
     * When this fires, the emitter gets a LocationRequestCancelledException as its error instead
     * of a value.
     */
    @Override
    public final void onCanceled() {
        this.emitter.onError(new LocationRequestCancelledException());
    }
}
