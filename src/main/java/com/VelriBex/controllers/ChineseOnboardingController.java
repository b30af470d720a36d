package com.VelriBex.controllers;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.highlight.event.AppEvent;
import app.highlight.event.EventBus;
import app.highlight.event.RefreshEvent;
import app.highlight.event.ReloadEvent;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import m.m.c.j_2;
import m.m.c.p;
import m.q.h_2;

/**
 * Shows the agreement text with two tappable phrases; each tap posts an event that lifecycleHelper
 * maps to a pushed web page.
 */
public final class ChineseOnboardingController extends BaseController {
    @BindView public TextView text;

    @Override
    public int getLayoutId() {
        return 2131492900;
    }

    public ChineseOnboardingController() {
        super("chinese_onboarding", (Bundle)null);
        EventBus lifecycleHelper = this.lifecycleHelper;

        // Sets are created per event class on first use; kind 0 handles ReloadEvent, kind 1
        // RefreshEvent.
        Object key = p.a(ReloadEvent.class);
        Map listeners = lifecycleHelper.listeners;
        Object handlers = listeners.get(key);

        if (handlers == null) {
            handlers = (Set)(new LinkedHashSet());
            listeners.put(key, handlers);
        }

        ((Set) handlers).add(new ActionHandler(0, this));

        lifecycleHelper = this.lifecycleHelper;

        key = p.a(RefreshEvent.class);
        listeners = lifecycleHelper.listeners;
        handlers = listeners.get(key);

        if (handlers == null) {
            handlers = (Set)(new LinkedHashSet());
            listeners.put(key, handlers);
        }

        ((Set) handlers).add(new ActionHandler(1, this));

    }

    @Override
    public void setupViews(View view) {
        j_2.e(view, "view");
        super.setupViews(view);

        // A missing text binding ends in throw null.
        TextView textView = this.text;

        CharSequence completeText;
        SpannableString spannableText;

        if (textView != null) {
            completeText = textView.getText();
        } else {
            j_2.j("text");
            throw null;
        }

        spannableText = new SpannableString(completeText);
        j_2.d(completeText, "completeText");
        // Both phrases must appear verbatim in the layout text; each span covers the position
        // h_2.k returns.
        this.addClickableLink(view, completeText, spannableText, "服务协议", (AppEvent)(new ReloadEvent()));
        this.addClickableLink(view, completeText, spannableText, "隐私政策", (AppEvent)(new RefreshEvent()));
        textView = this.text;

        if (textView != null) {
            textView.setText((CharSequence)spannableText);
            TextView linkTextView = this.text;

            if (linkTextView != null) {
                // Without LinkMovementMethod, taps never reach ClickableSpan.onClick.
                linkTextView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                j_2.j("text");
                throw null;
            }
        } else {
            j_2.j("text");
            throw null;
        }
    }

    /**
     * The span covers link.length() chars from start; a 4-char phrase at 10 spans 10 to 14, end
     * exclusive. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public final void addClickableLink(View view, CharSequence completeText, SpannableString spannableText, String link, AppEvent action) {
        ActionLinkSpan linkSpan = new ActionLinkSpan(view, action);
        int start = h_2.k(completeText, link, 0, false, 6);
        spannableText.setSpan((Object)linkSpan, start, link.length() + start, 33);
    }

}
