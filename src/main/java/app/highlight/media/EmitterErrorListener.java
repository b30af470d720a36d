package app.highlight.media;

public final class EmitterErrorListener implements d.i.a.b.j.c {
    public final k.a.k_2 emitter;

    public EmitterErrorListener(k.a.k_2 emitter) {
        this.emitter = emitter;
    }

    /**
     * Passes the task's exception to the emitter unchanged.
     */
    @Override
    public final void d(Exception exc) {
        m.m.c.j_2.e(exc, "e");
        ((k.a.r.e.c.a.a_2) this.emitter).a(exc);
    }
}
