/*
 * Builds the imprint screen. The further-information text always comes from an HTML string
 * resource, while the privacy text and the extra service-agreement link depend on the channel
 * check in MainActivity. On that channel the heading, privacy label and email row are set
 * directly, and both links open pages through ImprintLinkClickListener. Elsewhere the privacy text
 * is another HTML resource with inline links. setTranslatedHtml restyles headings and anchors by
 * plain text replacement, parses the result and makes the links clickable.
 */
package com.VelriBex.controllers;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.VelriBex.MainActivity;
import com.VelriBex.R;

import kotlin.text.StringsKt;

public final class ImprintController extends BaseController {
    @BindView(R.id.imprint_further_information)
    public TextView furtherInformation;
    @BindView(R.id.imprint_data_privacy)
    public TextView dataPrivacy;
    @BindView(R.id.imprint_tencent_service_agreement)
    public TextView tencentServiceAgreement;
    @BindView(R.id.imprint_tile)
    public TextView imprintTile;
    @BindView(R.id.imprint_email)
    public TextView imprintEmail;

    @Override
    public int getLayoutId() {
        return R.layout.controller_imprint;
    }

    @Override
    public void setupViews(final View view) {
        super.setupViews(view);
        setTranslatedHtml(furtherInformation, R.string.imprint_further_information, view.getContext());

        // On this branch the heading and privacy label come from fixed strings in code instead of
        // resources, and both link views are styled as underlined links by hand.
        if (MainActivity.isTencentChannel()) {
            imprintTile.setText("联系我们");
            imprintEmail.setVisibility(View.VISIBLE);
            dataPrivacy.setText("隐私政策");
            dataPrivacy.setTextColor(ContextCompat.getColor(view.getContext(), R.color.privacy_link_text));
            dataPrivacy.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

            // Kind 0 pushes the privacy-policy page and kind 1 pushes the service agreement, with
            // this controller doing the push in both cases.
            dataPrivacy.setOnClickListener(new ImprintLinkClickListener(0, this));

            tencentServiceAgreement.setVisibility(View.VISIBLE);
            tencentServiceAgreement.setTextColor(ContextCompat.getColor(view.getContext(), R.color.privacy_link_text));
            tencentServiceAgreement.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            tencentServiceAgreement.setOnClickListener(new ImprintLinkClickListener(1, this));
        } else {
            setTranslatedHtml(dataPrivacy, R.string.imprint_data_privacy, view.getContext());
        }
    }

    // Styles headings and links of a translated HTML text and shows it with clickable links
    public final void setTranslatedHtml(TextView textView, int stringRes, Context context) {
        String html = context.getResources().getString(stringRes);

        // Makes four case-sensitive literal replacements: each heading's contents are wrapped in
        // font and small tags, and each anchor is wrapped in a font tag with a fixed colour. Only
        // exact "<h2>" and "<a " match, so "<H2>" keeps the default look; for example, "<a
        // href=x>y</a>" becomes "<font color=...><a href=x>y</a></font>".
        String styledHtml = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(html, "<h2>", "<h2><font face=”helvetica_neue_lt_pro_roman“><small>", false), "</h2>", "</small></font></h2>", false), "<a ", "<font color='#4fadc9'><a ", false), "</a>", "</font></a>", false);
        Spanned spanned;
        // The flag-taking Html.fromHtml exists from API 24 on; FROM_HTML_MODE_LEGACY parses the
        // same way as the older one-argument call used below.
        if (Build.VERSION.SDK_INT >= 24) {
            spanned = Html.fromHtml(styledHtml, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(styledHtml);
        }

        textView.setText(spanned);
        // Without LinkMovementMethod the link spans would be shown but would not react to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public ImprintController() {
        super("imprint", null);
    }
}
