/*
 * Attaches the view pager and progress indicator of a ViewPagerController to views in the inflated
 * layout, after the base binding has bound its own fields, and releases them in unbind. Only one
 * unbind is allowed; a second call throws because the target reference is already cleared.
 */
package com.VelriBex.controllers;

import com.VelriBex.R;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.VelriBex.views.onboarding.ProgressIndicator;

import butterknife.internal.Utils;

public class ViewPagerController_ViewBinding extends BaseController_ViewBinding {
  public ViewPagerController target;

  public ViewPagerController_ViewBinding(ViewPagerController target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.progressIndicator = Utils.findRequiredViewAsType(source, R.id.progress_indicator, "field 'progressIndicator'", ProgressIndicator.class);
  }

  @Override
  public void unbind() {
    ViewPagerController target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.viewPager = null;
    target.progressIndicator = null;

    super.unbind();
  }
}
