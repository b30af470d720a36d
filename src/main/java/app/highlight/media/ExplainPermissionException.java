package app.highlight.media;

/**
 * Declares no members of its own and inherits everything from MissingPermissionException.
 */
public final class ExplainPermissionException extends MissingPermissionException {
}
