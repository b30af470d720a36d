package app.highlight.model;

/**
 * The constructor argument is discarded, so constants hold no string value.
 */
public enum TransportType {
    CITY("CITY"),
    TOWN("TOWN"),
    TRAIN("TRAIN"),
    BUS("BUS"),
    BOAT("BOAT");

    TransportType(String value) {}

    /**
     * Only CITY and TOWN count as short distance.
     */
    public boolean   isLongDistance() {
        return this != CITY && this != TOWN;
    };
}
