/*
 * Fills one highlight card from a Highlight found by the id stored in the controller's Bundle. The
 * constructor reads that id once. setupViews looks the highlight up in the Realm and sets the
 * title, subtitle, type label, state icon and background from its HighlightType, expiry and badge
 * flag. If no highlight matches, the card's views keep their layout defaults and only the touch
 * feedback is attached. Clicks on the card are wired in HighlightCardController_ViewBinding, which
 * sends this same highlightId to the activity.
 */
package com.VelriBex.controllers;

import app.common.util.Extensions;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.highlight.model.Highlight;
import app.highlight.model.HighlightType;
import app.highlight.media.ImageKind;
import app.highlight.media.ImageResources;

import butterknife.BindView;

import com.VelriBex.R;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;


import kotlin.Pair;

public final class HighlightCardController extends BaseController {
    /**
     * Id of the highlight shown on this card; it is never null, because a missing Bundle entry
     * becomes the empty string.
     */
    public final String highlightId;
    @BindView(R.id.card_title)
    public TextView cardTitle;
    @BindView(R.id.card_subtitle)
    public TextView cardSubtitle;
    @BindView(R.id.card_container)
    public ConstraintLayout cardContainer;
    @BindView(R.id.card_type)
    public TextView cardType;
    @BindView(R.id.card_redeemed)
    public ImageView redeemedIcon;
    @BindView(R.id.backgroundImage)
    public SimpleDraweeView backgroundImage;
    @BindView(R.id.stamp_image)
    public ImageView stampImage;
    /**
     * Bundle key under which callers must store the highlight id; the constructor reads it back
     * with getString.
     */
    private final static String HIGHLIGHT_CARD_SERIALIZATION_KEY = "HIGHLIGHT_CARD_SERIALIZATION_KEY";

    @Override
    public int getLayoutId() {
        return R.layout.highlight_card;
    }

    public HighlightCardController(
            final Bundle bundle
    ) {
        super(null, bundle);

        // getString returns null when the key is absent, and the check below turns that into "",
        // so highlightId is never null.
        String id = bundle.getString(HIGHLIGHT_CARD_SERIALIZATION_KEY);

        if (id == null) {
            id = "";
        }

        this.highlightId = id;
    }

    @Override
    public void setupViews(final View view) {
        super.setupViews(view);

        // Looks the highlight up in the controller's Realm; a null result skips all of the view
        // setup below.
        Highlight highlight = Extensions.Functions.findHighlightById(this.getRealm(), this.highlightId);

        if (highlight != null) {
            // FACT, COUPON and STAMP cards show a fixed string resource as title; every other type
            // uses the highlight's own localized title.
            if (highlight.highlightType() == HighlightType.FACT) {
                cardTitle.setText(view.getContext().getString(R.string.highlight_type_fact));
            } else if (highlight.highlightType() == HighlightType.COUPON) {
                cardTitle.setText(view.getContext().getString(R.string.highlight_type_coupon));
            } else if (highlight.highlightType() == HighlightType.STAMP) {
                cardTitle.setText(view.getContext().getString(R.string.highlight_type_stamp));
            } else {
                Context context = view.getContext();
                String localizedTitle = highlight.localizedTitle(context);
                cardTitle.setText(localizedTitle);
            }

            Context context = view.getContext();
            String localizedSubtitle = highlight.localizedSubtitle(context);
            cardSubtitle.setText(localizedSubtitle);

            // Only MUST_SEE, EXCURSION and FINISH cards show the subtitle; INVISIBLE rather than
            // GONE keeps the view's layout space for the other types.
            cardSubtitle.setVisibility((highlight.highlightType() == HighlightType.MUST_SEE || highlight.highlightType() == HighlightType.EXCURSION || highlight.highlightType() == HighlightType.FINISH) ? View.VISIBLE : View.INVISIBLE);

            // Set visible for every type here; only FINISH hides the label again below.
            cardType.setVisibility(View.VISIBLE);

            String typeLabel;
            // FINISH and any type not listed get an empty label, and FINISH's label is hidden
            // anyway.
            switch (highlight.highlightType()) {
                case MUST_SEE:
                    typeLabel = "MUST-SEE";
                    break;
                case FACT:
                    typeLabel = "FACT";
                    break;
                case EXCURSION:
                    typeLabel = "EXCURSION";
                    break;
                case COUPON:
                    typeLabel = "COUPON";
                    break;
                case STAMP:
                    typeLabel = "STAMP";
                    break;
                default:
                    typeLabel = "";
                    break;
            }
            cardType.setText(typeLabel);

            // Coupon labels get their own tint and text colour; the other types keep the layout's
            // styling.
            if (highlight.highlightType() == HighlightType.FINISH) {
                cardType.setVisibility(View.GONE);
            } else if (highlight.highlightType() == HighlightType.COUPON) {
                cardType.setBackgroundTintList(ContextCompat.getColorStateList(view.getContext(), R.color.coupon_label_tint));
                cardType.setTextColor(ContextCompat.getColor(view.getContext(), R.color.coupon_label_text));
            }
            int resId;
            // Each of the four (isExpired, hasBadgeType) combinations maps to its own
            // drawable. For example, (true, false) gives ic_card_done.
            Pair<Boolean, Boolean> key = new Pair<>(
                    highlight.isExpired(),
                    highlight.hasBadgeType()
            );

            if (key.equals(new Pair<>(true, true))) {
                resId = R.drawable.ic_card_done_badge;
            } else if (key.equals(new Pair<>(true, false))) {
                resId = R.drawable.ic_card_done;
            } else if (key.equals(new Pair<>(false, true))) {
                resId = R.drawable.ic_card_open_badge;
            } else {
                resId = R.drawable.ic_card_open;
            }

            redeemedIcon.setImageResource(resId);

            HighlightType type = highlight.highlightType();

            // EXCURSION and MUST_SEE cards keep the drawee hierarchy's overlay; every other type
            // loses it.
            if (type != HighlightType.EXCURSION && type != HighlightType.MUST_SEE) {
                GenericDraweeHierarchy hierarchy = backgroundImage.getHierarchy();

                // Clears the first overlay image of the hierarchy
                hierarchy.setOverlayImage(0, null);
            }

            // Runs after the icon is chosen above, so FACT and FINISH cards still get a drawable
            // but never show it.
            if (highlight.highlightType() == HighlightType.FACT || highlight.highlightType() == HighlightType.FINISH) {
                redeemedIcon.setVisibility(View.GONE);
            }

            // An expired STAMP shows the collected-stamp background with this highlightId's stamp
            // picture on top. Every other case, including a STAMP that is not yet expired, loads
            // the highlight's DETAIL image and leaves stampImage as the layout set it.
            if (highlight.highlightType() == HighlightType.STAMP && highlight.isExpired()) {
                backgroundImage.setActualImageResource(R.mipmap.bg_stamp_collected);
                stampImage.setVisibility(View.VISIBLE);

                stampImage.setImageResource(ImageResources.instance.getStampResourceId(view.getContext(), highlightId));
            } else {
                ImageKind.DETAIL.applyImage(backgroundImage, highlight);
            }
        }

        ConstraintLayout container = this.cardContainer;

        // Attached whether or not a highlight was found; the listener returns whatever
        // handleTouchFeedback returns, with the container passed as both of its first two
        // arguments.
        container.setOnTouchListener((touchedView, event) -> Extensions.Functions.handleTouchFeedback(container, container, touchedView, event));
    }
}
