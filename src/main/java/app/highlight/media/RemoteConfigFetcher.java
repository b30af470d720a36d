package app.highlight.media;

public final class RemoteConfigFetcher<TResult, TContinuationResult> implements d.i.a.b.j.f_2 {
    public static final RemoteConfigFetcher instance = new RemoteConfigFetcher<>();

    @Override
    public d.i.a.b.j.g_2 a(Object result) {
        d.i.b.r.g_2 remoteConfig = RemoteConfigHolder.remoteConfig;
        d.i.b.r.q.j_2 fetchHandler = remoteConfig.f;
        // Falls back to the fetch handler's default interval when none is stored.
        long interval = fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", d.i.b.r.q.j_2.j);
        // Developer mode fetches without a minimum interval.
        long minimumInterval = fetchHandler.h.a.getBoolean("is_developer_mode_enabled", false) ? 0L : interval;
        // Each stage is chained on the previous task, so a failure surfaces in the returned task
        // rather than as an exception here.
        return fetchHandler.f.b()
                .f(fetchHandler.c, task -> d.i.b.r.q.j_2.b(fetchHandler, minimumInterval, task))
                .k(d.i.b.r.e_2.a)
                .l(remoteConfig.b, new d.i.b.r.c(remoteConfig));
    }
}
