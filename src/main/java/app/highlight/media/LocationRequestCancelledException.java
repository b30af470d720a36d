/*
 * Checked exception with a fixed message that reports a cancelled location request.
 */
package app.highlight.media;

public final class LocationRequestCancelledException extends Exception {
    public LocationRequestCancelledException() {
        super("Location request cancelled");
    }
}
