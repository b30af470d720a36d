package app.highlight.media;

public final class TourEntity extends Entity {
}
