/*
 * Binds StampsController's stamp container from the layout and clears it again on unbind. unbind
 * throws if it is called twice, and otherwise hands over to the base binding.
 */
package com.VelriBex.controllers;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.VelriBex.R;

public final class StampsController_ViewBinding extends BaseController_ViewBinding {
  public StampsController target;

  @UiThread
  public StampsController_ViewBinding(StampsController target, View source) {
    super(target, source);

    this.target = target;

    target.stampContainer = Utils.findRequiredViewAsType(source, R.id.stamps_container, "field 'stampContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StampsController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stampContainer = null;

    super.unbind();
  }
}
