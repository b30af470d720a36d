/*
 * Shows the screen for a received badge, filled in setupViews from the badge ID passed in the
 * argument bundle. The master badge gets fixed title and text resources. Once a gift flag is
 * stored in the shared preferences, it also gets a detail image and present text. Any other badge
 * gets title and hint strings looked up by generated resource names. Every badge then has its
 * image bound, touch feedback set on the share button and a "redeem_badge" analytics event sent.
 * The view fields are assigned by the generated view binding and cleared by its unbind.
 */
package com.VelriBex.controllers;

import app.common.util.Extensions;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.VelriBex.R;
import com.VelriBex.views.ShareButton;
import com.facebook.drawee.view.SimpleDraweeView;

import app.highlight.model.Highlight;
import app.highlight.media.ContentKey;
import app.highlight.media.ImageKind;
import app.highlight.media.ImageResources;
import app.util.text.StringUtils;


import kotlin.jvm.internal.Intrinsics;

public final class BadgeReceivedController extends BaseController {
  @Override public void setupViews(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.setupViews(view);
    // Only the master badge ID takes this branch. Every other ID, including the empty one used
    // when the bundle has no ID, goes through the resource-name lookup below.
    if(Intrinsics.areEqual(badgeId, "MASTER_B")) {
      Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "view.context");

      TextView titleView = title;
      if(titleView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("title");
        throw null;
      }
      Resources resources = getResources();
      // getResources() may return null; in that case the title is set to null rather than
      // throwing.
      titleView.setText(resources == null ? null : resources.getString(R.string.badges_master_title_received));
      Intrinsics.checkNotNullParameter(context, "context");
      SharedPreferences sharedPreferences = context.getSharedPreferences("com.VelriBex.SystemConfiguration", Context.MODE_PRIVATE);
      Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026CES_CONFIG, MODE_PRIVATE)");
      // The flag defaults to false, so the present text and detail image appear only after
      // something has stored it as true.
      if(sharedPreferences.getBoolean("DID_ACHIEVED_MASTER_BADGE_GIFT", false)) {
        TextView bodyView = text;
        if(bodyView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("text");
          throw null;
        }
        Resources resources2 = getResources();
        bodyView.setText(resources2 == null ? null : resources2.getString(R.string.badges_master_received_present));
        ConstraintLayout container = detailContainer;
        if(container == null) {
          Intrinsics.throwUninitializedPropertyAccessException("detailContainer");
          throw null;
        }
        container.setVisibility(View.VISIBLE);
        // A throwaway Highlight with the fixed ID "C000" exists only to feed
        // ImageKind.DETAIL.buildUrl, which builds the detail image URL from it.
        Highlight highlight = new Highlight();
        Intrinsics.checkNotNullParameter("C000", "<set-?>");
        highlight.id = "C000";

        SimpleDraweeView detailImageView = detailImage;
        if(detailImageView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("detailImage");
          throw null;
        }
        detailImageView.setImageURI(ImageKind.DETAIL.buildUrl(highlight));
      } else {
        TextView bodyView = text;
        if(bodyView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("text");
          throw null;
        }
        Resources resources2 = getResources();
        bodyView.setText(resources2 == null ? null : resources2.getString(R.string.badges_master_received_text));
      }
    } else {
      Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "view.context");

      // look up the localized strings, falling back to a placeholder when the resource is missing
      String titleIdentifier = badgeId;
      // resolveKey builds a string resource name from the badge ID and the content kind.
      // getIdentifier returns 0 when no resource has that name.
      String titleKey = StringUtils.resolveKey(context, "context", titleIdentifier, "identifier", ContentKey.HIGHLIGHT_TITLE, "type", titleIdentifier);
      int titleResId = context.getResources().getIdentifier(titleKey, "string", context.getPackageName());
      // With no resource (ID 0), the header becomes "TBT: " followed by the key itself, so the
      // screen still shows the unresolved name instead of staying blank.
      String header = titleResId > 0 ? StringUtils.getStringFromContext(context, titleResId, "context.resources.getString(stringKey)")
          : StringUtils.concat2("TBT: ", titleKey);
      String hintIdentifier = badgeId;
      String hintKey = StringUtils.resolveKey(context, "context", hintIdentifier, "identifier", ContentKey.BADGE_HINT_AFTER, "type", hintIdentifier);
      int hintResId = context.getResources().getIdentifier(hintKey, "string", context.getPackageName());
      String description = hintResId > 0 ? StringUtils.getStringFromContext(context, hintResId, "context.resources.getString(stringKey)")
          : StringUtils.concat2("TBT: ", hintKey);

      TextView titleView = title;
      if(titleView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("title");
        throw null;
      }

      Resources resources = getResources();
      // The resolved name is passed as the format argument of badge_title, while the hint text
      // below is shown unformatted.
      titleView.setText(resources == null ? null : resources.getString(R.string.badge_title, header));
      TextView bodyView = text;
      if(bodyView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("text");
        throw null;
      }
      bodyView.setText(description);
    }

    ImageResources imageResources = ImageResources.instance;
    ImageView imageView = image;
    if(imageView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("image");
      throw null;
    }

    Context context = view.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "view.context");
    imageResources.bindBadge(imageView, context, badgeId, true);

    ShareButton shareButton = share;
    if(shareButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("share");
      throw null;
    }

    // The listener returns whatever handleTouchFeedback returns. If that is true, the touch is
    // consumed and the share click listener set by the view binding does not fire.
    shareButton.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public final boolean onTouch(View touchedView, MotionEvent event) {
        return Extensions.Functions.handleTouchFeedback(shareButton, shareButton, touchedView, event);
      }
    });

    String badgeIdentifier = badgeId;
    Intrinsics.checkNotNullParameter(badgeIdentifier, "badgeIdentifier");
    Bundle bundle = new Bundle();
    bundle.putString("badge_id", badgeIdentifier);
    // The event is sent on every setupViews call, so each time the view is built it is recorded
    // again.
    trackEvent("redeem_badge", bundle);
  }

  public BadgeReceivedController(Bundle bundle) {
    super("badge_received", bundle);
    Intrinsics.checkNotNullParameter(bundle, "bundle");
    String id = bundle.getString("com.VelriBex.BADGE_ID");
    // A missing ID becomes an empty string, which keeps badgeId non-null for the checks and
    // lookups in setupViews.
    badgeId = id == null ? "" : id;
  }

  @Override public int getLayoutId() {
    return R.layout.controller_badge_received;
  }

  @BindView(R.id.badge_received_share)
  public ShareButton share;
  @BindView(R.id.badge_received_text)
  public TextView text;
  @BindView(R.id.badge_received_title)
  public TextView title;
  @BindView(R.id.detail_image)
  public SimpleDraweeView detailImage;
  @BindView(R.id.detail_container)
  public ConstraintLayout detailContainer;
  public final String badgeId;
  @BindView(R.id.badge_received_image)
  public ImageView image;
}
