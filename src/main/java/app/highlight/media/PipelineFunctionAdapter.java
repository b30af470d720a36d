/*
 * Turns a two-argument mapper of URL and image pipeline into a function of the URL alone. The
 * pipeline is bound once when the adapter is built, which lets the mapper work where a
 * one-argument function is expected, such as flatMap.
 */
package app.highlight.media;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

public final class PipelineFunctionAdapter implements Function<String, ObservableSource<Void>> {
    public final BiFunction<String, ImagePipeline, ObservableSource<Void>> mapper;
    public final ImagePipeline imagePipeline;

    public PipelineFunctionAdapter(BiFunction<String, ImagePipeline, ObservableSource<Void>> mapper) {
        super();
        this.mapper = mapper;
        // The shared image pipeline must already be set up when this adapter is built, because the
        // pipeline is read here once and not later.
        this.imagePipeline = ImagePipelineFactory.getInstance().getImagePipeline();
    }

    @Override
    public ObservableSource<Void> apply(String url) throws Exception {
        return this.mapper.apply(url, this.imagePipeline);
    }
}
