/*
 * Describes one animation segment: start and end values of type T over a frame range, with an
 * optional easing interpolator. Frames are turned into progress, a fraction of the composition's
 * frame span, and cached on first use, so containsProgress can test whether a progress value falls
 * inside the segment. The single-value constructor has no composition, so the segment covers
 * progress 0 to 1 and has no interpolator, which isHold reports as a hold.
 */
package app.animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import app.animation.Composition;

public class Keyframe<T> {
    public final Composition composition;
    public final T startValue;
    public T endValue;
    public final Interpolator interpolator;
    public final float startFrame;
    public Float endFrame;

    /**
     * Float.MIN_VALUE marks a cache as not yet computed; once filled, the shown code never resets
     * it, so later changes to endFrame are not reflected.
     */
    public float startProgressCache = Float.MIN_VALUE;
    public float endProgressCache = Float.MIN_VALUE;

    public  PointF startPoint = null;
    public  PointF pointF2 = null;

    public Keyframe(Composition composition, T startValue, T endValue, Interpolator interpolator,
                    float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public boolean containsProgress(float progress) {
        // The range is half-open: for a segment from 0.25 to 0.75, progress 0.75 is outside it.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgressCache == Float.MIN_VALUE) {
            // Example: composition start 10, duration 100 frames, startFrame 35 gives (35 - 10) /
            // 100 = 0.25.
            startProgressCache = (startFrame - composition.startFrame) / composition.getDurationFrames();
        }
        return startProgressCache;
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgressCache == Float.MIN_VALUE) {
            // A null endFrame makes the segment run to the end of the composition, progress 1.
            if (endFrame == null) {
                endProgressCache = 1f;
            } else {
                float startProgress = getStartProgress();
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / composition.getDurationFrames();
                // Continuing the example, endFrame 85 adds (85 - 35) / 100 = 0.5, giving 0.75.
                endProgressCache = startProgress + durationProgress;
            }
        }
        return endProgressCache;
    }

    /**
     * Whether this keyframe is a hold keyframe (it has no interpolator).
     */
    public boolean isHold() {
        return interpolator == null;
    }

    @Override public String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }

    public float startFloat = -3.9876458E6f;
    public float endFloat = -3.9876458E6f;
    public int startIntValue = 784923401;
    public int endIntValue = 784923401;
}
