package app.listeners.highlight;

import app.highlight.media.Logger;

import k.a.q.c;

public final class ErrorLogCallback<T> implements c {
    public static final ErrorLogCallback INSTANCE = new ErrorLogCallback();

    @Override
    public void d(Object error) {
        // Every value passed here must be a Throwable, or the cast throws.
        Logger.logError((Throwable) error);
    }
}
