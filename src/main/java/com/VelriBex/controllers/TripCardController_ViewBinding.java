/*
 * Binds the trip card's title, image, container and play icon into TripCardController, and turns a
 * tap on the container into a TripDetailClickEvent carrying the controller's trip id. The event is
 * not handled here. It is dispatched through the activity, and TripsController registers a handler
 * for this event class on its event bus that opens the trip detail. unbind nulls the four fields
 * and removes the click listener, and it throws on a second call.
 */
package com.VelriBex.controllers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.highlight.event.TripDetailClickEvent;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.VelriBex.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.common.util.Extensions;

public final class TripCardController_ViewBinding extends BaseController_ViewBinding {
  public TripCardController target;

  /**
   * Kept so unbind can remove the listener from the same view.
   */
  public View cardContainerView;

  @UiThread
  public TripCardController_ViewBinding(final TripCardController target, View source) {
    super(target, source);

    this.target = target;

    target.cardTitle = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'cardTitle'", TextView.class);
    target.cardImage = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'cardImage'", SimpleDraweeView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.card_container, "field 'cardContainer' and method 'onCardClick'");
    target.cardContainer = Utils.castView(view, R.id.card_container, "field 'cardContainer'", ConstraintLayout.class);
    cardContainerView = view;
    // Repeated taps are debounced before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The trip id is read when the tap happens. It is the empty string when the card's bundle
        // had no id.
        Extensions.Functions.dispatchAction(target.getActivity(), new TripDetailClickEvent(target.tripId));
      }
    });
    target.playIcon = Utils.findRequiredViewAsType(source, R.id.play_icon, "field 'playIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    TripCardController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardTitle = null;
    target.cardImage = null;
    target.cardContainer = null;
    target.playIcon = null;

    cardContainerView.setOnClickListener(null);
    cardContainerView = null;

    // The subclass fields are cleared before the base binding clears its own.
    super.unbind();
  }
}
