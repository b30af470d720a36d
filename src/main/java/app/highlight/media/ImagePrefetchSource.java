/*
 * On subscription, asks the image pipeline to prefetch one URL into its disk cache and hands the
 * outcome to PrefetchResultListener. The Observable never emits an item; it only completes or
 * errors.
 */
package app.highlight.media;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ImagePrefetchSource<T>  implements ObservableOnSubscribe<Void> {
    public final ImagePipeline imagePipeline;
    public final String url;

    public ImagePrefetchSource(ImagePipeline imagePipeline, String url) {
        super();
        this.imagePipeline = imagePipeline;
        this.url = url;
    }

    @Override
    public final void subscribe(ObservableEmitter<Void> emitter) {
        // Creating the Observable does not start the download; each subscription starts its own
        // prefetch here.
        DataSource<Void> dataSource = this.imagePipeline.prefetchToDiskCache(ImageRequest.fromUri(this.url), null);
        PrefetchResultListener listener = new PrefetchResultListener(emitter);
        // CallerThreadExecutor runs the listener on whatever thread delivers the result, with no
        // switch of thread.
        dataSource.subscribe(listener, CallerThreadExecutor.getInstance());
    }
}
