/*
 * Mutable x and y scale pair; the no-argument constructor gives 1 by 1, and toString prints a
 * value such as 2.0x3.0.
 */
package app.animation.keyframe;

public class ScaleXY {
    public float x;
    public float y;

    public ScaleXY() {
        x = 1;
        y = 1;
    }

    public ScaleXY(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override public String toString() {
        return x + "x" + y;
    }
}
