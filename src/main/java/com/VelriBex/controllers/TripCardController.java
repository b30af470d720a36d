package com.VelriBex.controllers;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.util.Extensions;
import app.highlight.model.Trip;

import butterknife.BindView;


import com.VelriBex.R;
import com.facebook.drawee.view.SimpleDraweeView;

import kotlin.NoWhenBranchMatchedException;

/**
 * One page of the trip pager, showing the title, image and state icon for a single trip; clicks
 * are wired in its view binding.
 */
public final class TripCardController extends BaseController {

   /**
    * The id of the trip.
    */
   public final String tripId;

   /**
    * The clickable container of the card.
    */
   @BindView(R.id.card_container)
   public ConstraintLayout cardContainer;

   /**
    * Simple drawee view for the image.
    */
   @BindView(R.id.card_image)
   public SimpleDraweeView cardImage;

   /**
    * The title of the trip.
    */
   @BindView(R.id.card_title)
   public TextView cardTitle;

   /**
    * Icon showing the state of the trip.
    */
   @BindView(R.id.play_icon)
   public ImageView playIcon;

   /**
    * Main constructor
    *
    * @param bundle The bundle with the trip id information.
    */
   public TripCardController(Bundle bundle) {
      super(null, bundle);
      // The key must match the one TripsController writes. A missing id becomes empty, so no trip
      // is found and the card stays unfilled.
      String tripId = bundle.getString("TRIP_CARD_SERIALIZATION_KEY");
      this.tripId = tripId == null ? "" : tripId;
   }

   @SuppressLint("ClickableViewAccessibility")
   @Override
   public void setupViews(View view) {
      super.setupViews(view);

      Trip trip = Extensions.Functions.findTripById(getRealm(), tripId);
      if (trip != null) {
         cardTitle.setText(trip.getLocalizedTitle(view.getContext()));

         // Icon for the current state of the trip, none for the first state
         Integer iconRes;
         // Depends on the declaration order of the state enum, so reordering its constants changes
         // which icon is shown.
         switch (trip.getState().ordinal()) {
            case 0:
               iconRes = null;
               break;
            case 1:
               iconRes = R.drawable.ic_audio_stop;
               break;
            case 2:
               iconRes = R.drawable.ic_audio_play;
               break;
            case 3:
               iconRes = R.drawable.ic_audio_continue;
               break;
            default:
               // Any ordinal above 3 throws.
               throw new NoWhenBranchMatchedException();
         }

         if (iconRes == null) {
            playIcon.setVisibility(View.GONE);
         } else {
            playIcon.setImageResource(iconRes);
            playIcon.setVisibility(View.VISIBLE);
         }

         cardImage.setActualImageResource(trip.getSectionImageRes(view.getContext()));
      }

      // This listener gives touch feedback only; the click itself is handled by the listener set
      // in the view binding.
      cardContainer.setOnTouchListener((v, event) -> Extensions.Functions.handleTouchFeedback(cardContainer, cardContainer, v, event));
   }

   @Override
   public int getLayoutId() {
      return R.layout.controller_trip_card;
   }
}
