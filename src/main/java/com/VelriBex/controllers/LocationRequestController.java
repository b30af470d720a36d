/*
 * Shows the location-request screen. setupViews renders an HTML string resource into locationText
 * and gives each bullet a density-scaled gap. It then fills dataPrivacy in one of two ways: when
 * MainActivity.isTencentChannel() is true it uses a fixed underlined label with a click listener,
 * and otherwise a restyled HTML notice with tappable links. The constructor adds a handler, keyed
 * by PrivacyPolicyClickEvent, to the inherited eventBus listener map; that handler pushes a
 * ChineseWebViewController. The bound views are null until ButterKnife binds the inflated layout,
 * so setupViews must run after binding.
 */
package com.VelriBex.controllers;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BulletSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.highlight.event.AppEvent;
import app.highlight.event.PrivacyPolicyClickEvent;
import app.listeners.LocationRequestClickListener;
import app.util.text.StringUtils;

import butterknife.BindView;

import com.VelriBex.R;

import com.VelriBex.MainActivity;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

public final class LocationRequestController extends BaseController {
    public final Bundle savedBundle;

    @BindView(R.id.location_text)
    public TextView locationText;

    @BindView(R.id.data_privacy)
    public TextView dataPrivacy;

    public LocationRequestController(Bundle savedBundle) {
        super("location_request", savedBundle);
        this.savedBundle = savedBundle;
        // Register a handler that opens the Chinese privacy policy when a PrivacyPolicyClickEvent is dispatched
        KClass actionType = Reflection.getOrCreateKotlinClass(PrivacyPolicyClickEvent.class);
        // This writes straight into the inherited eventBus map rather than going through a
        // registration method, so the get-then-put below is what creates the set for this key.
        Map<KClass<? extends AppEvent>, Set<Function1<AppEvent, Unit>>> listeners = eventBus.listeners;
        Set<Function1<AppEvent, Unit>> handlers = listeners.get(actionType);
        // The set for PrivacyPolicyClickEvent is created lazily on first registration. A LinkedHashSet keeps
        // handlers in the order they were added.
        if (handlers == null) {
            handlers = new LinkedHashSet<>();
            listeners.put(actionType, handlers);
        }
        // It is a local class so it can call the enclosing controller's pushController, and the
        // Lambda arity of 1 matches Function1's single parameter.
        final class PrivacyLinkHandler extends Lambda<Unit> implements Function1<AppEvent, Unit> {
            @Override
            public Unit invoke(AppEvent action) {
                // The handler is keyed by PrivacyPolicyClickEvent, but it still checks the runtime type. Any
                // other action takes the else branch and pushes nothing.
                if (action instanceof PrivacyPolicyClickEvent) {
                    Bundle bundle = new Bundle();
                    bundle.putString("filename", "chinese_privacy_policy");
                    bundle.putString("trackingScreen", "chinese_privacy_policy");
                    pushController(new ChineseWebViewController(bundle), true);
                } else {
                    StringUtils.logWithLevel("Action ", action, " is not of the correct type.", 2);
                }
                return Unit.INSTANCE;
            }

            PrivacyLinkHandler() {
                super(1);
            }
        }
        handlers.add(new PrivacyLinkHandler());
    }

    @Override
    public int getLayoutId() {
        return R.layout.controller_location_request;
    }

    @Override
    public void setupViews(View view) {
        super.setupViews(view);
        Spanned span = null;
        // The flags overload needs API 24, and COMPACT mode separates block elements with single
        // line breaks. Older devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            span = Html.fromHtml(view.getContext().getString(R.string.location_request_text), Html.FROM_HTML_MODE_COMPACT);
        } else {
            span = Html.fromHtml(view.getContext().getString(R.string.location_request_text));
        }
        // The text is copied into a builder because Spanned has no removeSpan or setSpan, and
        // bullets can only be swapped on a mutable copy.
        SpannableStringBuilder ssb = new SpannableStringBuilder(span);
        BulletSpan[] bulletSpans = ssb.getSpans(0, ssb.length(), BulletSpan.class);
        // Each bullet keeps its original range and only the span object is replaced. If the text
        // has no bullets the array is empty and nothing changes.
        for (BulletSpan bullet : bulletSpans) {
            int start = ssb.getSpanStart(bullet);
            int end = ssb.getSpanEnd(bullet);
            ssb.removeSpan(bullet);
            Context spanContext = view.getContext();
            // This converts 8 dp to pixels and rounds by adding 0.5 before truncating: density 2.0
            // gives 16.5, which becomes 16 px. With no context the gap is 8 raw pixels.
            BulletSpan indentationSpan = new BulletSpan((int) (spanContext != null
                    ? 0.5f + spanContext.getResources().getDisplayMetrics().density * 8.0f : 8.0f));
            ssb.setSpan(indentationSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        locationText.setText(ssb);
        String htmlText;
        // This branch returns early, so neither the HTML notice nor LinkMovementMethod is applied,
        // and taps go only to LocationRequestClickListener.
        if (MainActivity.isTencentChannel()) {
            dataPrivacy.setText("隐私政策");
            dataPrivacy.setTextColor(ContextCompat.getColor(view.getContext(), R.color.privacy_link_text));
            dataPrivacy.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            dataPrivacy.setOnClickListener(new LocationRequestClickListener(this));
            return;
        }
        Context context = view.getContext();
        htmlText = context.getResources().getString(R.string.location_data_privacy);
        // These are four case-sensitive replacements. Each <h2> gains a font face and <small>,
        // each </h2> closes them, each '<a ' (the space means only anchors with attributes) gets a
        // colored font, and each </a> gets the closing </font>. Tags in other letter case are left
        // as written.
        htmlText = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(htmlText, "<h2>", "<h2><font face=”helvetica_neue_lt_pro_roman“><small>", false), "</h2>", "</small></font></h2>", false), "<a ", "<font color='#4fadc9'><a ", false), "</a>", "</font></a>", false);
        // This uses LEGACY mode, unlike the COMPACT mode used for locationText, so block elements
        // such as h2 are separated by blank lines.
        if (Build.VERSION.SDK_INT >= 24) {
            dataPrivacy.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY));
        } else {
            dataPrivacy.setText(Html.fromHtml(htmlText));
        }
        // Without this the anchor spans are drawn but do not respond to taps.
        dataPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
