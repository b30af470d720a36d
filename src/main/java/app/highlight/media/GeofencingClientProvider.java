package app.highlight.media;

public final class GeofencingClientProvider extends m.m.c.k_2 implements m.m.b.a<d.i.a.b.g.d_2> {
    public final GeofenceManager manager;

    public GeofencingClientProvider(GeofenceManager geofenceManager) {
        super(0);
        this.manager = geofenceManager;
    }

    @Override
    public d.i.a.b.g.d_2 invoke() {
        // Builds a client for the manager's context on each call; nothing is cached here.
        return d.i.a.b.g.h_2.b(this.manager.context);
    }
}
