package app.highlight.media;

public final class DefaultRealmProvider extends m.m.c.k_2 implements m.m.b.a<k.b.w> {
    public static final DefaultRealmProvider INSTANCE = new DefaultRealmProvider();

    public DefaultRealmProvider() {
        super(0);
    }

    @Override
    public k.b.w invoke() {
        // Supplies the Realm behind TripStopper.realmLazy.
        return k.b.w.S();
    }
}
