/*
 * Playback states with fixed integer codes 0 to 3 in declaration order.
 */
package app.highlight.model;

public enum PlaybackStatus {
    NONE(0),
    STARTED(1),
    PAUSED(2),
    COMPLETED(3);

    public final int code;

    PlaybackStatus(int code) {
        this.code = code;
    }
}
