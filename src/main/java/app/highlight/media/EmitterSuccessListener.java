package app.highlight.media;

import android.location.Location;

public final class EmitterSuccessListener<TResult> implements d.i.a.b.j.d_2 {
    public final k.a.k_2 emitter;

    public EmitterSuccessListener(k.a.k_2 emitter) {
        this.emitter = emitter;
    }

    // Delivers the location once, unless the emitter is already disposed.
    @Override
    public void c(Object result) {
        Location location = (Location) result;
        k.a.r.e.c.a.a_2 singleEmitter = (k.a.r.e.c.a.a_2) this.emitter;
        k.a.r.a.b disposed = k.a.r.a.b.DISPOSED;
        if (singleEmitter.get() != disposed) {
            // getAndSet lets only one caller deliver even if callbacks race; a loser sees DISPOSED
            // and does nothing.
            k.a.o.b previous = (k.a.o.b) singleEmitter.getAndSet(disposed);
            if (previous != disposed) {
                try {
                    // A null location becomes an error, since the downstream accepts no null
                    // values.
                    if (location == null) {
                        singleEmitter.d.a(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                    } else {
                        singleEmitter.d.c(location);
                    }
                } finally {
                    // The previous resource is released even if delivery throws.
                    if (previous != null) {
                        previous.g();
                    }
                }
            }
        }
    }
}
