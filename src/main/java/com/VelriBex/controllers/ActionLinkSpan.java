package com.VelriBex.controllers;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.highlight.event.AppEvent;

import f.b.a.l_2;

import m.m.c.j_2;

/**
 * Underlined colored link that posts its event with the host view's context, not the clicked
 * TextView's.
 */
public final class ActionLinkSpan extends ClickableSpan {
    public final View view;
    public final AppEvent action;

    @Override
    public void onClick(View textView) {
        j_2.e(textView, "textView");
        l_2.i_2.Q1(this.view.getContext(), this.action);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        j_2.e(ds, "ds");
        // super runs first so the underline and color set here override its defaults.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
        ds.setColor(f.h.b.a.c(this.view.getContext(), 2131034230));
    }

    public ActionLinkSpan(View view, AppEvent action) {
        super();
        this.view = view;
        this.action = action;
    }
}
