/*
 * Binds BadgesController's badge container and master badge views by ID on creation. unbind clears
 * both fields before the base binding releases its own part.
 */
package com.VelriBex.controllers;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.VelriBex.R;
import com.VelriBex.views.HighlightDetailBadge;

public final class BadgesController_ViewBinding extends BaseController_ViewBinding {
  @Override
  public void unbind() {
    BadgesController target = this.target;
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared first, so a second unbind() fails the null check above.
    this.target = null;
    target.badgeContainer = null;
    target.masterBadge = null;

    super.unbind();
  }

  public BadgesController_ViewBinding(BadgesController target, View source) {
    super(target, source);

    this.target = target;
    // findRequiredViewAsType fails if the layout lacks the ID or the view has another type, so
    // both fields are non-null after construction.
    target.badgeContainer = Utils.findRequiredViewAsType(source, R.id.badgeContainer, "field 'badgeContainer'", LinearLayout.class);
    target.masterBadge = Utils.findRequiredViewAsType(source, R.id.badgeMaster, "field 'masterBadge'", HighlightDetailBadge.class);
  }

  public BadgesController target;
}
