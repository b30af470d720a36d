/*
 * Shared error consumer that forwards each received throwable to Logger.logError and does nothing
 * else.
 */
package app.listeners.highlight;

import app.highlight.media.Logger;

import io.reactivex.functions.Consumer;

public final class ErrorLogCallback implements Consumer<Throwable> {
    public static final ErrorLogCallback INSTANCE = new ErrorLogCallback();

    @Override
    public void accept(Throwable error) {
        Logger.logError(error);
    }
}
