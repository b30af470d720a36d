/*
 * Shows the detail screen for a coupon highlight and runs its redemption flow. When the content
 * view is created, it fills in the title, type label, image, details and logo. It then labels the
 * action button as redeemed for an expired coupon, or as redeem otherwise, and only in the second
 * case calls updateCounter. Clicking a visited coupon opens a confirmation dialog; confirming
 * records the redemption in a Realm transaction, refreshes the counter and logs a tracking event.
 * updateCounter switches between the action button and a running countdown, and onDetach cancels
 * that countdown.
 */
package com.VelriBex.controllers.highlights;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.VelriBex.R;
import com.VelriBex.views.ImageContainer;
import com.facebook.drawee.view.SimpleDraweeView;

import app.listeners.highlight.CouponCountdownTimer;
import app.listeners.highlight.RedeemCouponTransaction;
import app.highlight.media.ImageKind;
import app.highlight.media.ImageResources;
import app.highlight.model.Highlight;
import app.highlight.model.HighlightType;

/**
 * A controller to display coupon details.
 * Displays a button that allows the user to redeem the coupon and a countdown once the coupon
 * has been redeemed.
 */
public final class CouponDetailController extends BaseHighlightDetailController
{
  @BindView(R.id.coupon_counter_container)
  public ConstraintLayout counterContainer;

  @BindView(R.id.coupon_counter_time)
  public TextView counterTime;

  @BindView(R.id.coupon_logo)
  public ImageView logoImage;

  public CountDownTimer countDownTimer;

  public ImageContainer imageContainer;

  public final int tickInterval;

  /**
   * Creates a new coupon detail controller.
   * @param args The argument bundle with which it was instantiated
   */
  public CouponDetailController(Bundle args)
  {
    super("coupon_detail", args);
    // This value is passed as the tick interval to every countdown timer that updateCounter
    // creates.
    this.tickInterval = 500;
  }

  @Override
  public void onContentViewCreated(View view)
  {
    // The title and subtitle over the image are hidden; the title is shown by
    // bindTitle instead.
    getImageTitle().setVisibility(View.GONE);
    getImageSubtitle().setVisibility(View.GONE);
    Highlight highlight = this.highlight;
    if (highlight != null) {
      bindTitle(view.getContext(), highlight);
      addTypeLabel(view.getContext(), highlight, R.dimen.standard_margin);
      this.imageContainer = addImageContainer(view.getContext(), R.dimen.standard_margin_tiny, ImageKind.DETAIL.buildUrl(highlight));
      bindDetails(view.getContext(), highlight);
      logoImage.setVisibility(View.VISIBLE);
      String couponId = highlight.getId();
      // The logo resource is looked up from the coupon id together with the name pattern passed as
      // the last argument.
      logoImage.setImageResource(ImageResources.instance.getResourceId(couponId, view.getContext(), "%s_image_coupon"));
      if (highlight.isExpired()) {
        Resources resources = getResources();
        // getResources can return null, and in that case the button text is set to null.
        getBeenThereButton().setText(resources != null ? resources.getString(R.string.action_redeemed) : null);
      } else {
        Resources resources = getResources();
        getBeenThereButton().setText(resources != null ? resources.getString(R.string.action_redeem) : null);
        // Expired coupons skip updateCounter, so they get neither a countdown nor the button
        // restyle done there.
        updateCounter();
      }
    }
  }

  @Override
  public void onHighlightClick(Highlight highlight, Context context)
  {
    // An unvisited coupon is never redeemed. One specific id shows a locked toast instead, and any
    // other unvisited coupon ignores the click.
    if (highlight.isVisited()) {
      onRedeemRequested(highlight, context);
    } else if ("C000".equals(highlight.getId())) {
      Toast.makeText(context, R.string.alert_gift_coupon_locked, Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onDetach(View view)
  {
    super.onDetach(view);

    // Cancels the timer last stored by updateCounter, so it stops ticking once the view is
    // detached.
    CountDownTimer countDownTimer = this.countDownTimer;
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

  @Override
  public void onRedeemRequested(Highlight highlight, Context context)
  {
    if (!highlight.isExpired())
    {
      // No dialog is shown while the controller has no activity.
      Activity activity = getActivity();
      if (activity != null)
      {
        Resources resources = activity.getResources();
        String title = resources.getString(R.string.dialog_title_attention);
        String description = resources.getString(R.string.coupon_redeem_message, highlight.localizedTitle(activity));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setTitle(title);
        builder.setMessage(description);
        builder.setNegativeButton(R.string.alert_coupon_cancel, DismissClickListener.INSTANCE);
        builder.setPositiveButton(R.string.alert_redeem_confirm, new DialogInterface.OnClickListener()
        {
          @Override
          public final void onClick(DialogInterface dialogInterface, int which)
          {
            // executeTransaction runs the redemption before it returns, so updateCounter reads the
            // highlight after the write.
            getRealm().executeTransaction(new RedeemCouponTransaction(CouponDetailController.this));
            updateCounter();
            Highlight highlight = CouponDetailController.this.highlight;
            Bundle bundle = new Bundle();
            // The id and the type code go into the tracking bundle as null when the highlight or
            // its type is absent.
            bundle.putString("highlight_id", highlight != null ? highlight.getId() : null);
            String type = null;
            if (highlight != null) {
              HighlightType highlightType = highlight.highlightType();
              if (highlightType != null) {
                type = highlightType.code;
              }
            }
            bundle.putString("highlight_type", type);
            trackEvent("redeem_coupon", bundle);
          }
        });
        builder.show();
      }
    }
  }

  // Shows the countdown while a redemption is running, otherwise the redeem button.
  public final void updateCounter()
  {
    Highlight highlight = this.highlight;
    if (highlight != null)
    {
      long remaining = highlight.remainingMillis();
      // For example, a missing date or a remainingMillis of 0 or less shows the styled button and
      // the normal detail image, while a remaining 90000 ms shows the counter instead.
      if (highlight.getDate() == null || remaining <= 0) {
        counterContainer.setVisibility(View.GONE);
        getBeenThereButton().setVisibility(View.VISIBLE);
        getBeenThereButton().updateStyle(highlight.isVisited(), highlight.isExpired());
        ImageContainer imageContainer = this.imageContainer;
        if (imageContainer != null)
        {
          SimpleDraweeView imageView = imageContainer.getImageView();
          if (imageView != null) {
            imageView.setImageURI(ImageKind.DETAIL.buildUrl(highlight));
          }
        }
      } else {
        getBeenThereButton().setVisibility(View.GONE);
        counterContainer.setVisibility(View.VISIBLE);
        // The detail image switches to the optional variant only when one exists; otherwise the
        // current image stays as it is.
        if (highlight.hasOptionalImage())
        {
          ImageContainer imageContainer = this.imageContainer;
          if (imageContainer != null)
          {
            SimpleDraweeView imageView = imageContainer.getImageView();
            if (imageView != null)
            {
              imageView.setImageURI(highlight.hasOptionalImage() ? ImageKind.OPTIONAL_DETAIL.buildUrl(highlight) : null);
            }
          }
        }
        // The remaining time is passed twice, together with the tick interval. The new timer
        // replaces the stored one, which is the timer onDetach cancels.
        CountDownTimer countDownTimer = new CouponCountdownTimer(this, remaining, remaining, this.tickInterval);
        this.countDownTimer = countDownTimer;
        countDownTimer.start();
      }
    }
  }
}
