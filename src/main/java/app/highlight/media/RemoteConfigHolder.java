package app.highlight.media;

public final class RemoteConfigHolder {
    public static final RemoteConfigHolder instance = new RemoteConfigHolder();
    public static final d.i.b.r.g_2 remoteConfig;

    static {
        d.i.b.c firebaseApp = d.i.b.c.c();
        firebaseApp.a();
        d.i.b.r.g_2 config = firebaseApp.d_5.a(d.i.b.r.o_2.class).c();
        m.m.c.j_2.d(config, "FirebaseRemoteConfig.getInstance()");
        remoteConfig = config;
    }
}
