/*
 * Binds HighlightCardController's views to the card layout and turns a click on the card container
 * into a HighlightDetailClickEvent carrying that controller's highlightId. The constructor looks
 * up every view as required, so a missing id or a wrong view type fails right there. unbind
 * reverses this by clearing each field and the click listener, and it may run only once per
 * binding.
 */
package com.VelriBex.controllers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.highlight.event.HighlightDetailClickEvent;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.VelriBex.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.common.util.Extensions;

public final class HighlightCardController_ViewBinding extends BaseController_ViewBinding {
    public HighlightCardController target;
    /**
     * Kept so that unbind can remove the click listener; the controller's own cardContainer field
     * is nulled separately.
     */
    public View cardContainerView;

    public HighlightCardController_ViewBinding(HighlightCardController target, View source) {
        super(target, source);
        this.target = target;
        target.cardTitle = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'cardTitle'", TextView.class);
        target.cardSubtitle = Utils.findRequiredViewAsType(source, R.id.card_subtitle, "field 'cardSubtitle'", TextView.class);
        // Looked up as a plain View first, so the same view can be cast into cardContainer and
        // also given the click listener.
        View view = Utils.findRequiredView(source, R.id.card_container, "field 'cardContainer' and method 'onCardClick'");
        target.cardContainer = Utils.castView(view, R.id.card_container, "field 'cardContainer'", ConstraintLayout.class);
        cardContainerView = view;
        // Butter Knife's debouncing listener ignores repeat clicks that come too close together.
        // Each accepted click reads the controller's highlightId at that moment and dispatches the
        // event through the controller's activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                HighlightCardController controller = target;
                Extensions.Functions.dispatchAction(controller.getActivity(), new HighlightDetailClickEvent(controller.highlightId));
            }
        });
        target.cardType = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'cardType'", TextView.class);
        target.redeemedIcon = Utils.findRequiredViewAsType(source, R.id.card_redeemed, "field 'redeemedIcon'", ImageView.class);
        target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.backgroundImage, "field 'backgroundImage'", SimpleDraweeView.class);
        target.stampImage = Utils.findRequiredViewAsType(source, R.id.stamp_image, "field 'stampImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        HighlightCardController target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.cardTitle = null;
            target.cardSubtitle = null;
            target.cardContainer = null;
            target.cardType = null;
            target.redeemedIcon = null;
            target.backgroundImage = null;
            target.stampImage = null;
            this.cardContainerView.setOnClickListener(null);
            this.cardContainerView = null;
            // The subclass fields are cleared before the base binding unbinds its own.
            super.unbind();
        }
    }
}
