/*
 * Event without fields; only its type is meaningful to listeners.
 */
package app.highlight.event;

public final class OpenTripsEvent implements AppEvent {
}
