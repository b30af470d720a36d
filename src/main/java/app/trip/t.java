/*
 * One-method callback that receives a T value together with an s.
 */
package app.trip;

public interface t<T> {
    void a (T value, s changeSet);
}
