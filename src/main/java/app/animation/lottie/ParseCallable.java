/*
 * Wraps synchronous parsing of a stream as a Callable, so an executor can run it later with the
 * stream and cache key captured here.
 */
package app.animation.lottie;

import java.io.InputStream;
import java.util.concurrent.Callable;

public class ParseCallable implements Callable {

    public final InputStream stream;
    public final String cacheKey;

    public ParseCallable(InputStream stream, String cacheKey) {
        this.stream = stream;
        this.cacheKey = cacheKey;
    }

    @Override
    public Object call() {
        return CompositionFactory.fromInputStreamSync(stream, cacheKey);
    }
}
