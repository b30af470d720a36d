/*
 * Marks the case where the location permission may be requested again at once.
 */
package app.highlight.media;

public final class AskPermissionException extends MissingPermissionException {
}
