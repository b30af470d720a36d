/*
 * Adds the stamp image to the shared highlight detail bindings and clears it in unbind before the
 * superclass clears the shared views. Unbinding twice throws because the target reference is
 * cleared first.
 */
package com.VelriBex.controllers.highlights;

import com.VelriBex.R;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

public final class StampDetailController_ViewBinding extends BaseHighlightDetailController_ViewBinding {
  public StampDetailController target;

  public StampDetailController_ViewBinding(StampDetailController target, View source) {
    super(target, source);

    this.target = target;

    target.stampImage = Utils.findRequiredViewAsType(source, R.id.stamp_image, "field 'stampImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    StampDetailController target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.stampImage = null;

    super.unbind();
  }
}
