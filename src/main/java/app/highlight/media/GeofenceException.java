/*
 * Abstract exception type held by GeofenceResult.Failure; only its subclasses can be created.
 */
package app.highlight.media;

public abstract class GeofenceException extends Exception {
}
