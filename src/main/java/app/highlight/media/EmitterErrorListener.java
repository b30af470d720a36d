/*
 * Forwards a failed Play services task to an RxJava Single, so the subscriber receives the
 * exception as an error.
 */
package app.highlight.media;

import com.google.android.gms.tasks.OnFailureListener;

import io.reactivex.SingleEmitter;

import kotlin.jvm.internal.Intrinsics;

public final class EmitterErrorListener implements OnFailureListener {
    public final SingleEmitter emitter;

    public EmitterErrorListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onFailure(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "e");
        this.emitter.onError(exc);
    }
}
