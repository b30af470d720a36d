package app.highlight.media;

/**
 * Failure listener that only logs; it neither retries nor rethrows.
 */
public final class GeofenceFailureLogger implements d.i.a.b.j.c {
    public static final GeofenceFailureLogger instance = new GeofenceFailureLogger();

    @Override
    public final void d(Exception exc) {
        m.m.c.j_2.e(exc, "it");
        Logger.logError(exc);
    }
}
