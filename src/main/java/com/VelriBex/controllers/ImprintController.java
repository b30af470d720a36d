package com.VelriBex.controllers;

import android.content.Context;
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

/**
 * Imprint screen. On the Tencent channel it shows fixed Chinese labels and two in-app links.
 * Otherwise it shows translated HTML.
 */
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
        TextView textView = this.furtherInformation;

        setTranslatedHtml(textView, R.string.imprint_further_information, view.getContext());

        // On Tencent, the title and the privacy label are hard-coded Chinese, the email is shown,
        // and both underlined links open pages through ImprintLinkClickListener.
        if (MainActivity.isTencentChannel()) {
            TextView textView2 = this.imprintTile;
            textView2.setText("联系我们");
            TextView textView3 = this.imprintEmail;
            textView3.setVisibility(View.VISIBLE);
            TextView textView4 = this.dataPrivacy;

            textView4.setText("隐私政策");

            TextView textView5 = this.dataPrivacy;

            textView5.setTextColor(ContextCompat.getColor(view.getContext(), R.color.privacy_link_text));

            TextView textView6 = this.dataPrivacy;

            // 8 underlines the text
            textView6.setPaintFlags(8);

            TextView textView7 = this.dataPrivacy;

            // Kind 0 opens the privacy policy and kind 1 the service agreement.
            textView7.setOnClickListener(new ImprintLinkClickListener(0, this));

            TextView textView8 = this.tencentServiceAgreement;
            textView8.setVisibility(View.VISIBLE);

            TextView textView9 = this.tencentServiceAgreement;

            textView9.setTextColor(ContextCompat.getColor(view.getContext(), R.color.privacy_link_text));

            TextView textView10 = this.tencentServiceAgreement;
            textView10.setPaintFlags(8);

            TextView textView11 = this.tencentServiceAgreement;

            textView11.setOnClickListener(new ImprintLinkClickListener(1, this));
        } else {
            TextView textView12 = this.dataPrivacy;

            // Off the Tencent channel, the privacy text is HTML with its own links and the service
            // agreement view keeps its layout visibility.
            setTranslatedHtml(textView12, R.string.imprint_data_privacy, view.getContext());
        }
    }

    // Styles headings and links of a translated HTML text and shows it with clickable links
    public final void setTranslatedHtml(TextView textView, int translationKey, Context context) {
        String str = context.getResources().getString(translationKey);

        // The replacements are case-sensitive, so only lower-case tags change. For example,
        // "<h2>T</h2>" becomes an h2 whose T sits inside a font and a small tag, and every link is
        // wrapped in a #4fadc9 font.
        String htmlText = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(str, "<h2>", "<h2><font face=”helvetica_neue_lt_pro_roman“><small>", false), "</h2>", "</small></font></h2>", false), "<a ", "<font color='#4fadc9'><a ", false), "</a>", "</font></a>", false);
        Spanned spanned;
        // From API 24 the overload with flags is used. Flags 0 means legacy parsing, matching the
        // older single-argument call.
        if (Build.VERSION.SDK_INT >= 24) {
            spanned = Html.fromHtml(htmlText, 0);
        } else {
            spanned = Html.fromHtml(htmlText);
        }

        textView.setText(spanned);
        // Without LinkMovementMethod the link spans would not react to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public ImprintController() {
        super("imprint", null);
    }
}
