/*
 * Binds TripsController's map overlay image on top of the view pager bindings made by the parent
 * binding. On unbind it nulls the overlay before the parent clears its own fields, and a second
 * unbind throws.
 */
package com.VelriBex.controllers;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.VelriBex.R;

public final class TripsController_ViewBinding extends ViewPagerController_ViewBinding {
  public TripsController target;

  @UiThread
  public TripsController_ViewBinding(TripsController target, View source) {
    super(target, source);

    this.target = target;

    target.mapOverlay = Utils.findRequiredViewAsType(source, R.id.trip_map_overlay, "field 'mapOverlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    TripsController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapOverlay = null;

    super.unbind();
  }
}
