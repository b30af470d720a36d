/*
 * Mutable holder for two values of the same type.
 */
package app.animation.keyframe;

public class ValuePair<T> {
    public T first;
    public T second;
}
