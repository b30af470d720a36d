/*
 * Fills TripDetailTrainView's duration, distance, image and timetable fields from views under
 * source, checking each against its expected type, so a missing id or a wrong view type fails at
 * binding rather than in showTripDetail. unbind nulls the four fields; because target is cleared
 * first, a second call throws.
 */
package com.VelriBex.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.VelriBex.R;

import butterknife.internal.Utils;

public final class TripDetailTrainView_ViewBinding implements Unbinder {
  public TripDetailTrainView target;

  public TripDetailTrainView_ViewBinding(TripDetailTrainView target, View source) {
    this.target = target;

    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.trainImage, "field 'image'", ImageView.class);
    target.timetable = Utils.findRequiredViewAsType(source, R.id.timetable, "field 'timetable'", TextView.class);
  }

  @Override
  public void unbind() {
    TripDetailTrainView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.duration = null;
    target.distance = null;
    target.image = null;
    target.timetable = null;
  }
}
