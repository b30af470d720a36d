/*
 * Onboarding screen showing the Chinese agreement text. The constructor registers two
 * ActionHandlers on eventBus under the service-agreement and privacy-policy event classes.
 * setupViews then turns two fixed phrases in the bound text into ActionLinkSpans that post those
 * events. Handlers are registered once, before any view exists, while the spans are rebuilt on
 * every onCreateView.
 */
package com.VelriBex.controllers;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.VelriBex.R;

import app.highlight.event.AppEvent;
import app.highlight.event.EventBus;
import app.highlight.event.PrivacyPolicyClickEvent;
import app.highlight.event.ServiceAgreementClickEvent;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * Shows the agreement text with two tappable phrases; each tap posts an event that eventBus
 * maps to a pushed web page.
 */
public final class ChineseOnboardingController extends BaseController {
    /**
     * Filled by ChineseOnboardingController_ViewBinding; null before onCreateView and after
     * unbind.
     */
    @BindView(R.id.chinese_text) public TextView text;

    @Override
    public int getLayoutId() {
        return R.layout.controller_chinese_onboarding;
    }

    public ChineseOnboardingController() {
        // No args Bundle is passed; "chinese_onboarding" becomes the view name sent with
        // show_view.
        super("chinese_onboarding", null);
        EventBus eventBus = this.eventBus;

        // Sets are created per event class on first use; kind 0 handles ServiceAgreementClickEvent, kind 1
        // PrivacyPolicyClickEvent.
        Object key = Reflection.getOrCreateKotlinClass(ServiceAgreementClickEvent.class);
        // listeners maps a Kotlin class to a set of handlers, and this code edits it in place.
        Map listeners = eventBus.listeners;
        Object handlers = listeners.get(key);

        if (handlers == null) {
            handlers = new LinkedHashSet();
            listeners.put(key, handlers);
        }

        ((Set) handlers).add(new ActionHandler(0, this));

        // Same lookup-or-create steps as above, keyed by the second event class.
        key = Reflection.getOrCreateKotlinClass(PrivacyPolicyClickEvent.class);
        listeners = eventBus.listeners;
        handlers = listeners.get(key);

        if (handlers == null) {
            handlers = new LinkedHashSet();
            listeners.put(key, handlers);
        }

        ((Set) handlers).add(new ActionHandler(1, this));

    }

    @Override
    public void setupViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base setup runs first, so touch feedback and show_view tracking happen before the
        // text is rebuilt.
        super.setupViews(view);

        TextView textView = this.text;

        CharSequence completeText;
        SpannableString spannableText;

        if (textView != null) {
            completeText = textView.getText();
        } else {
            // A null text means the view was not bound yet, and this throws the same way as a
            // Kotlin lateinit access.
            Intrinsics.throwUninitializedPropertyAccessException("text");
            throw null;
        }

        // Spans go on this copy, and the TextView keeps its plain text until setText below.
        spannableText = new SpannableString(completeText);
        Intrinsics.checkNotNullExpressionValue(completeText, "completeText");
        // Both phrases must appear verbatim in the layout text; each span covers the position
        // StringsKt.indexOf returns.
        this.addClickableLink(view, completeText, spannableText, "服务协议", new ServiceAgreementClickEvent());
        // Positions are found in completeText and applied to spannableText; the two hold the same
        // characters, so the indices line up.
        this.addClickableLink(view, completeText, spannableText, "隐私政策", new PrivacyPolicyClickEvent());
        textView = this.text;

        if (textView != null) {
            // Replaces the view's text with the spanned copy so both links are drawn.
            textView.setText(spannableText);
            TextView linkTextView = this.text;

            if (linkTextView != null) {
                // Without LinkMovementMethod, the ClickableSpans would be drawn but would not
                // receive taps.
                linkTextView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("text");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("text");
            throw null;
        }
    }

    /**
     * The span covers link.length() chars from start; a 4-char phrase at 10 spans 10 to 14, end
     * exclusive.
     */
    public final void addClickableLink(View view, CharSequence completeText, SpannableString spannableText, String link, AppEvent action) {
        // Each call makes a new span, so two phrases get two independent spans.
        ActionLinkSpan linkSpan = new ActionLinkSpan(view, action);
        // The search is case-sensitive and returns the first match only; a missing phrase gives
        // -1, and setSpan then throws.
        int start = StringsKt.indexOf(completeText, link, 0, false);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        spannableText.setSpan(linkSpan, start, link.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

}
