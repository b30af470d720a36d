package app.highlight.media;

public final class LocationClientProvider extends m.m.c.k_2 implements m.m.b.a<d.i.a.b.g.a> {
    public final GeofenceManager manager;

    public LocationClientProvider(GeofenceManager geofenceManager) {
        super(0);
        this.manager = geofenceManager;
    }

    @Override
    public d.i.a.b.g.a invoke() {
        // Builds a client for the manager's context on each call; nothing is cached here.
        return d.i.a.b.g.h_2.a(this.manager.context);
    }
}
