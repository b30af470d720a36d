/*
 * Success continuation that ignores the previous task's result and chains a fetch-and-activate on
 * the shared remote config instance.
 */
package app.highlight.media;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class RemoteConfigFetcher<TResult, TContinuationResult> implements SuccessContinuation {
    public static final RemoteConfigFetcher instance = new RemoteConfigFetcher<>();

    @Override
    public Task then(Object result) {
        return RemoteConfigHolder.remoteConfig.fetchAndActivate();
    }
}
