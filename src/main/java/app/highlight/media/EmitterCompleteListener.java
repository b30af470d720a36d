package app.highlight.media;

public final class EmitterCompleteListener implements d.i.a.b.j.b {
    public final k.a.k_2 emitter;

    public EmitterCompleteListener(k.a.k_2 emitter) {
        this.emitter = emitter;
    }

    /**
     * When this fires, the emitter gets a LocationRequestCancelledException as its error instead
     * of a value.
     */
    @Override
    public final void b() {
        k.a.k_2 currentEmitter = this.emitter;
        LocationRequestCancelledException exception = new LocationRequestCancelledException();
        ((k.a.r.e.c.a.a_2) currentEmitter).a(exception);
    }
}
