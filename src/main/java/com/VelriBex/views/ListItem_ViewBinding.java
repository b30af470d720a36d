/*
 * Binds a ListItem's title, subtitle, image, redeemed icon and coupon container to views under a
 * source view. It also attaches a debounced click listener to the container that dispatches a
 * HighlightDetailClickEvent carrying the row's highlightId. unbind nulls the five fields, detaches
 * the listener and drops the stored container; it may run only once, because a second call throws.
 */
package com.VelriBex.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.VelriBex.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.highlight.event.HighlightDetailClickEvent;

import app.common.util.Extensions;

import butterknife.internal.Utils;

public final class ListItem_ViewBinding implements Unbinder {
  public ListItem target;

  /**
   * Kept separately from target.couponListItemContainer so that unbind can still detach the
   * listener after the target's field has been cleared.
   */
  public View containerView;

  public ListItem_ViewBinding(final ListItem target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.listItemTitle, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.listItemSubtitle, "field 'subtitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.listItemImage, "field 'imageView'", SimpleDraweeView.class);
    target.couponRedeemedIcon = Utils.findRequiredViewAsType(source, R.id.couponRedeemedIcon, "field 'couponRedeemedIcon'", ImageView.class);
    // The container is looked up untyped first, so the same View can be cast for the field and
    // also receive the listener; castView then checks that it is a ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.couponListItemContainer, "field 'couponListItemContainer' and method 'onItemClick'");
    target.couponListItemContainer = Utils.castView(view, R.id.couponListItemContainer, "field 'couponListItemContainer'", ConstraintLayout.class);
    containerView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap
    // does not dispatch two events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
          // highlightId is read at tap time, so a value set after binding is still used. A null id
          // makes the tap do nothing.
          String highlightId = target.highlightId;
          if (highlightId != null) {
              Context context = target.getContext();
              Extensions.Functions.dispatchAction(context, new HighlightDetailClickEvent(highlightId));
          }
      }
    });
  }

  @Override
  public void unbind() {
    ListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.imageView = null;
    target.couponRedeemedIcon = null;
    target.couponListItemContainer = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
