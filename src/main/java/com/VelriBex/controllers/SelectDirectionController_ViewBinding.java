/*
 * Binds SelectDirectionController's two direction buttons, its loader and its background image,
 * and sends button clicks to startTripIfAllowed. Only the buttons have view references kept here,
 * because only they have listeners that unbind must remove. The loader and image are just assigned
 * to the controller and nulled again on unbind.
 */
package com.VelriBex.controllers;

import com.VelriBex.R;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.highlight.model.PlayDirection;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public final class SelectDirectionController_ViewBinding extends BaseController_ViewBinding {
    public SelectDirectionController boundController;
    public View backwardButtonView;
    public View forwardButtonView;

    /**
     * Forward and backward differ only in the PlayDirection passed to startTripIfAllowed. Both use the
     * clicked view's context.
     */
    public SelectDirectionController_ViewBinding(SelectDirectionController target, View source) {
        super(target, source);
        this.boundController = target;
        // Binding throws, quoting the given description, if this view is missing or is not a
        // Button.
        View view = Utils.findRequiredView(source, R.id.select_direction_forward, "field 'forwardButton' and method 'onForwardClick'");
        target.forwardButton = Utils.castView(view, R.id.select_direction_forward, "field 'forwardButton'", Button.class);
        this.forwardButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startTripIfAllowed(PlayDirection.FORWARD, v.getContext());
            }
        });
        view = Utils.findRequiredView(source, R.id.select_direction_backward, "field 'backwardButton' and method 'onBackwardClick'");
        target.backwardButton = Utils.castView(view, R.id.select_direction_backward, "field 'backwardButton'", Button.class);
        this.backwardButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startTripIfAllowed(PlayDirection.BACKWARD, v.getContext());
            }
        });
        // The loader is bound by type with no click method, so no reference is stored here for
        // unbind.
        target.loader = Utils.findRequiredViewAsType(source, R.id.select_direction_loader, "field 'loader'", ConstraintLayout.class);
        target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.select_direction_image, "field 'backgroundImage'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        SelectDirectionController target = this.boundController;
        if (target == null) {
            // This is reached on a repeated unbind, since the first call nulls boundController
            // just below.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.boundController = null;
        target.forwardButton = null;
        target.backwardButton = null;
        target.loader = null;
        target.backgroundImage = null;
        // Removing the listeners releases the target they captured, and nulling the fields drops
        // the view references.
        this.forwardButtonView.setOnClickListener(null);
        this.forwardButtonView = null;
        this.backwardButtonView.setOnClickListener(null);
        this.backwardButtonView = null;
        super.unbind();
    }
}
