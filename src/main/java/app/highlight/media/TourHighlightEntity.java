package app.highlight.media;

/**
 * Declares no members of its own and inherits everything from Entity.
 */
public final class TourHighlightEntity extends Entity {
}
