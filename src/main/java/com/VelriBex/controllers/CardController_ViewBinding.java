/*
 * Binds CardController's image, title, body and start button, and wires a tap on the start button
 * to post an OnboardingDoneEvent. On unbind it nulls the fields, removes the click listener and
 * defers to the base binding. Because target is cleared on the first unbind, a second unbind
 * throws IllegalStateException.
 */
package com.VelriBex.controllers;

import com.VelriBex.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.highlight.event.OnboardingDoneEvent;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.common.util.Extensions;

public final class CardController_ViewBinding extends BaseController_ViewBinding {
    public CardController target;
    public View startButtonView;

    public CardController_ViewBinding(final CardController target, View source) {
        super(target, source);
        this.target = target;
        target.cardImage = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'cardImage'", ImageView.class);
        target.cardTitle = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'cardTitle'", TextView.class);
        target.cardBody = Utils.findRequiredViewAsType(source, R.id.card_body, "field 'cardBody'", TextView.class);
        // The start button is looked up once; the view is cast into the field and also kept in
        // startButtonView for unbinding.
        View startView = Utils.findRequiredView(source, R.id.start_button, "field 'startButton' and method 'onStartClick'");
        target.startButton = Utils.castView(startView, R.id.start_button, "field 'startButton'", Button.class);
        // Kept so unbind can still remove the listener after target.startButton has been nulled.
        this.startButtonView = startView;
        // Posts through the controller's activity from getActivity(), which can be null once detached.
        startView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures target, so the controller stays reachable from the button
                // until unbind removes the listener.
                Extensions.Functions.dispatchAction(target.getActivity(), new OnboardingDoneEvent());
            }
        });
    }

    @Override
    public void unbind() {
        CardController target = this.target;
        if (target != null) {
            this.target = null;
            target.cardImage = null;
            target.cardTitle = null;
            target.cardBody = null;
            target.startButton = null;
            // Removing the listener drops the anonymous listener, together with its reference to
            // target.
            this.startButtonView.setOnClickListener(null);
            this.startButtonView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
