/*
 * Wraps a URL and an image pipeline into a lazy prefetch Observable. Its BiFunction shape lets
 * PipelineFunctionAdapter bind the pipeline and expose a function of the URL alone.
 */
package app.highlight.media;

import com.facebook.imagepipeline.core.ImagePipeline;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;

public final class ImageSourceFactory<T1, T2, R> implements BiFunction<String, ImagePipeline, ObservableSource<Void>> {

    @Override
    public ObservableSource<Void> apply(String url, ImagePipeline imagePipeline) {
        return Observable.create(new ImagePrefetchSource<>(imagePipeline, url));
    }

    static public final ImageSourceFactory instance = new ImageSourceFactory();
}
