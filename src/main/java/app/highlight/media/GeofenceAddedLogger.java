package app.highlight.media;

public final class GeofenceAddedLogger<TResult> implements d.i.a.b.j.d_2 {
    public static final GeofenceAddedLogger instance = new GeofenceAddedLogger<>();

    @Override
    public void c(Object result) {
        // The task result is ignored; only a fixed message is logged.
        Logger.INSTANCE.log(new StringBuilder("V/").append("AppLog").append(Logger.formatMessage(5, "Geofence added")).toString());
    }
}
