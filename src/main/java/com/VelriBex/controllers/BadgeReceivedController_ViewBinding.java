/*
 * Binds BadgeReceivedController's views and click handlers to its inflated layout and releases
 * them again. The constructor looks up each required view by ID and assigns title, text, image,
 * share, detailContainer and detailImage. It also attaches debounced click listeners to the share
 * and okay buttons. unbind reverses this: it nulls the controller's fields, detaches both
 * listeners and then lets the base binding release its own part.
 */
package com.VelriBex.controllers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.VelriBex.R;
import com.VelriBex.views.ShareButton;
import com.facebook.drawee.view.SimpleDraweeView;

import app.highlight.media.ImageShareHelper;

import kotlin.jvm.internal.Intrinsics;

public final class BadgeReceivedController_ViewBinding extends BaseController_ViewBinding {
  @Override
  public void unbind() {
    BadgeReceivedController target = this.target;
    if(target == null) {
      // A second unbind() throws; target being null marks the bindings as cleared.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.title = null;
    target.text = null;
    target.image = null;
    target.share = null;
    target.detailContainer = null;
    target.detailImage = null;

    // Removing the listeners drops the anonymous handlers, which hold the controller, so these
    // views no longer keep it reachable.
    shareView.setOnClickListener(null);
    shareView = null;
    okayView.setOnClickListener(null);
    okayView = null;

    super.unbind();
  }

  public BadgeReceivedController_ViewBinding(final BadgeReceivedController target, View source) {
    super(target, source);

    this.target = target;
    target.title = Utils.findRequiredViewAsType(source, R.id.badge_received_title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.badge_received_text, "field 'text'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.badge_received_image, "field 'image'", ImageView.class);
    // The description names both the field and the click method, and findRequiredView puts it in
    // its error message if the layout lacks this ID.
    View shareSource = Utils.findRequiredView(source, R.id.badge_received_share, "field 'share' and method 'onShareClick'");
    target.share = Utils.castView(shareSource, R.id.badge_received_share, "field 'share'", ShareButton.class);
    shareView = shareSource;
    shareSource.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            // This uses the captured constructor argument rather than this.target, so it still
            // refers to the controller after unbind has nulled that field.
            BadgeReceivedController controller = target;
            Intrinsics.checkNotNullParameter(view, "view");
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            ImageView image = controller.image;
            if(image == null) {
              Intrinsics.throwUninitializedPropertyAccessException("image");
              throw null;
            }
            // What gets shared is the string form of the image view's tag, read at click time.
            ImageShareHelper.shareRawImage(context, image.getTag().toString());
          }
        });
    target.detailContainer = Utils.findRequiredViewAsType(source, R.id.detail_container, "field 'detailContainer'", ConstraintLayout.class);
    target.detailImage = Utils.findRequiredViewAsType(source, R.id.detail_image, "field 'detailImage'", SimpleDraweeView.class);
    View okaySource = Utils.findRequiredView(source, R.id.badge_received_button, "method 'onOkayClick'");

    okayView = okaySource;
    okaySource.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            // Pops back to the controller carrying the highlights router tag, removing this screen
            // and any screens above it.
            target.getRouter().popToTag("com.VelriBex.HIGHLIGHTS_ROUTER_TAG");
          }
        });
  }

  public BadgeReceivedController target;

  public View shareView;

  public View okayView;
}
