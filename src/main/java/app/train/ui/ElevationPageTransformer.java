/*
 * Raises and enlarges the ViewPager page nearest a chosen center position. Elevation and vertical
 * scale ease linearly down to their minimums as the page moves one page width away.
 */
package app.train.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class ElevationPageTransformer implements ViewPager.PageTransformer {
    public final float minElevation;
    public final int elevationRange;
    public final float minScale;
    public final float centerPosition;

    public ElevationPageTransformer(float minElevation, int elevationRange, float minScale, float centerPosition) {
        super();
        this.minElevation = minElevation;
        this.elevationRange = elevationRange;
        this.minScale = minScale;
        this.centerPosition = centerPosition;
    }

    @Override
    public void transformPage(View page, float position) {
        // With minElevation 2, range 10, minScale 0.8 and center 0, position 0.5 gives elevation 7
        // and scaleY 0.9. From distance 1 onward, both stay at 2 and 0.8.
        float absPosition = Math.abs(position - centerPosition);
        if (absPosition >= 1.0F) {
            page.setElevation(minElevation);
            page.setScaleY(minScale);
        } else {
            page.setElevation(minElevation + elevationRange * (1.0F - absPosition));
            page.setScaleY(absPosition * (minScale - 1.0F) + 1.0F);
        }

    }
}
