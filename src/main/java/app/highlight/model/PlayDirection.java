/*
 * Gives each direction a stable int code, which is stored as rawPlayDirection.
 */
package app.highlight.model;

/**
 * Each constant has an explicit int code that does not depend on declaration order.
 */
public enum PlayDirection {

    UNSTARTED(0),
    FORWARD(1),
    BACKWARD(2);

    public final int code;

    PlayDirection(int code) {
        this.code = code;
    }
}
