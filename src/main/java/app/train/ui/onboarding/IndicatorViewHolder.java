/*
 * Item holder for a progress indicator list. It keeps the card indicator view and its container
 * beside the item view passed to the base holder.
 */
package app.train.ui.onboarding;

import android.view.View;

import com.VelriBex.views.onboarding.CardsProgressIndicator;
import com.VelriBex.views.onboarding.ProgressIndicator;

public final class IndicatorViewHolder extends ProgressIndicator.ItemViewHolder {
    public final CardsProgressIndicator indicator;
    public final View container;

    public IndicatorViewHolder(CardsProgressIndicator indicator, View container, View itemView) {
        super(itemView);
        this.indicator = indicator;
        this.container = container;
    }
}
