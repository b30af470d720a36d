/*
 * Common type for bus events; Serializable so they can be carried in broadcast intent extras.
 */
package app.highlight.event;

import java.io.Serializable;

public interface AppEvent extends Serializable {
}
