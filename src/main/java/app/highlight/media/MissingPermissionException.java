package app.highlight.media;

/**
 * Base of the two reasons GeofenceManager.obtain gives for a missing location permission:
 * AskPermissionException (refused before; ask again at once) and ExplainPermissionException (not asked yet, or refused
 * for good; explain first).
 */
public abstract class MissingPermissionException extends GeofenceException {
}
