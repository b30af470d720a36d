/*
 * Passes the image pipeline's data source callbacks on to an RxJava emitter. A successful prefetch
 * completes the stream and a failure errors it, with the exceptions below.
 */
package app.highlight.media;

import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;

import io.reactivex.ObservableEmitter;

public final class PrefetchResultListener extends BaseDataSubscriber<Void> {
    public final ObservableEmitter<Void> emitter;

    public PrefetchResultListener(ObservableEmitter<Void> emitter) {
        super();
        this.emitter = emitter;
    }

    // a missing image (404) completes the stream instead of failing it
    @Override
    public void onFailureImpl(DataSource<Void> dataSource) {
        Throwable throwable = null != dataSource ? dataSource.getFailureCause() : null;
        if (null != throwable) {
            String message = throwable.getMessage();
            if (null != message) {
                // A message ending in "404" completes the stream, as does a cause with no message;
                // any other message goes to onError.
                if (!message.endsWith("404")) {
                    this.emitter.onError(throwable);
                    return;
                }
            }

            this.emitter.onComplete();
        }
    }

    @Override
    public void onNewResultImpl(DataSource<Void> dataSource) {
        // A prefetch carries no value, so success only completes the stream.
        this.emitter.onComplete();
    }
}
