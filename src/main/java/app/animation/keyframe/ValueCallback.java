/*
 * Returns a fixed value instead of interpolating: interpolateValue stores the start and end values
 * in the shared keyframe pair, overwriting them on each call, and returns the value field while
 * ignoring frames and progress.
 */
package app.animation.keyframe;

public class ValueCallback<T> {
    public final ValuePair<T> keyframe = new ValuePair<>();
    public T value = null;

    public final T interpolateValue(float startFrame, float endFrame, T startValue,
                                    T endValue, float linearProgress, float interpolatedProgress,
                                    float progress) {
        keyframe.first = startValue;
        keyframe.second = endValue;
        return this.value;
    }

    public ValueCallback(T value) {
        this.value = value;
    }
}
