package app.highlight.media;

/**
 * Base of the two reasons GeofenceManager.obtain gives for a missing location permission:
 * TourEntity (refused before; ask again at once) and TourHighlightEntity (not asked yet, or refused
 * for good; explain first).
 */
public abstract class Entity extends GeofenceException {
}
