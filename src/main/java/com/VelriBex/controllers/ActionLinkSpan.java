/*
 * Clickable span that posts its AppEvent through the context of the view it was built with, and
 * draws its text underlined in the link_text colour.
 */
package com.VelriBex.controllers;

import com.VelriBex.R;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.highlight.event.AppEvent;

import androidx.core.content.ContextCompat;

import app.common.util.Extensions;

import kotlin.jvm.internal.Intrinsics;

public final class ActionLinkSpan extends ClickableSpan {
    public final View view;
    public final AppEvent action;

    @Override
    public void onClick(View textView) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        // The context comes from the view captured at construction, not from the tapped textView.
        Extensions.Functions.dispatchAction(this.view.getContext(), this.action);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // Runs the default styling first, so the underline and colour set after it take
        // precedence.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
        ds.setColor(ContextCompat.getColor(this.view.getContext(), R.color.link_text));
    }

    public ActionLinkSpan(View view, AppEvent action) {
        super();
        this.view = view;
        this.action = action;
    }
}
