/*
 * Adds the coupon's countdown container, countdown text and logo to the shared highlight detail
 * bindings. The superclass constructor binds the shared views and the been-there button first.
 */
package com.VelriBex.controllers.highlights;

import com.VelriBex.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

public final class CouponDetailController_ViewBinding extends BaseHighlightDetailController_ViewBinding {
  public CouponDetailController target;

  public CouponDetailController_ViewBinding(CouponDetailController target, View source) {
    super(target, source);

    this.target = target;

    target.counterContainer = Utils.findRequiredViewAsType(source, R.id.coupon_counter_container, "field 'counterContainer'", ConstraintLayout.class);
    target.counterTime = Utils.findRequiredViewAsType(source, R.id.coupon_counter_time, "field 'counterTime'", TextView.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.coupon_logo, "field 'logoImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    CouponDetailController target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first makes a second unbind throw. The coupon fields are set to null
    // before the superclass releases the shared views and listeners.
    this.target = null;

    target.counterContainer = null;
    target.counterTime = null;
    target.logoImage = null;

    super.unbind();
  }
}
