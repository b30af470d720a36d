/*
 * Transport modes; Highlight stores them by constant name and turns the name back into a value
 * with valueOf.
 */
package app.highlight.model;

public enum TransportType {
    TRAIN("TRAIN"),
    TRAIN_LONG_DISTANCE("TRAIN_LONG_DISTANCE"),
    OTHER("OTHER"),
    TRAM("TRAM"),
    TRAM_LONG_DISTANCE("TRAM_LONG_DISTANCE");

    /**
     * The string argument is not kept, so only the constant name identifies a value.
     */
    TransportType(String value) {}

    /**
     * Only TRAIN_LONG_DISTANCE and TRAM_LONG_DISTANCE count as long distance.
     */
    public boolean isLongDistance() {
        return this == TRAIN_LONG_DISTANCE || this == TRAM_LONG_DISTANCE;
    }
}
