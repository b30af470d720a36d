/*
 * Binds the onboarding text view and wires the agree and disagree buttons. Both button views are
 * kept so unbind can detach their listeners, clear target and then defer to the base binding. A
 * second unbind throws IllegalStateException.
 */
package com.VelriBex.controllers;

import com.VelriBex.R;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.highlight.event.ChinesePrivacyAcceptedEvent;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.common.util.Extensions;

public final class ChineseOnboardingController_ViewBinding extends BaseController_ViewBinding {
    public ChineseOnboardingController target;
    public View agreeButtonView;
    public View disagreeButtonView;

    public ChineseOnboardingController_ViewBinding(final ChineseOnboardingController target, View source) {
        super(target, source);
        this.target = target;
        target.text = Utils.findRequiredViewAsType(source, R.id.chinese_text, "field 'text'", TextView.class);
        // The description string is used only in Butter Knife's error message when the id is
        // missing.
        View agreeButton = Utils.findRequiredView(source, R.id.chinese_agree_button, "method 'onAgreeClick'");
        this.agreeButtonView = agreeButton;
        // Both listeners capture target, so they keep the controller reachable until unbind
        // detaches them.
        agreeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Agree posts a ChinesePrivacyAcceptedEvent through the controller's activity.
                Extensions.Functions.dispatchAction(target.getActivity(), new ChinesePrivacyAcceptedEvent());
            }
        });
        View disagreeButton = Utils.findRequiredView(source, R.id.chinese_disagree_button, "method 'onDisagreeClick'");
        this.disagreeButtonView = disagreeButton;
        disagreeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Disagree closes the whole activity; when detached, getActivity() is null and the click
                // does nothing.
                Activity parent = target.getActivity();
                if (parent != null) {
                    parent.finish();
                }
            }
        });
    }

    @Override
    public void unbind() {
        ChineseOnboardingController target = this.target;
        if (target != null) {
            this.target = null;
            target.text = null;
            // Detaching the listeners before nulling the views releases their hold on target.
            this.agreeButtonView.setOnClickListener(null);
            this.agreeButtonView = null;
            this.disagreeButtonView.setOnClickListener(null);
            this.disagreeButtonView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
