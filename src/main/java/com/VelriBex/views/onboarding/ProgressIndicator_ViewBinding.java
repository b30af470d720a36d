/*
 * ButterKnife binding that sets a ProgressIndicator's recyclerView from the inflated view and
 * clears it again on unbind.
 */
package com.VelriBex.views.onboarding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.VelriBex.R;

/**
 * Binds the step list of a ProgressIndicator (and of its subclasses, which have no binding of their own).
 */
public class ProgressIndicator_ViewBinding implements Unbinder {
  public ProgressIndicator target;

  public ProgressIndicator_ViewBinding(ProgressIndicator target, View source) {
    this.target = target;

    // Throws if progress_recycler_view is missing or is not a RecyclerView, so the layout must be
    // inflated before binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.progress_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProgressIndicator target = this.target;
    // target is set to null on the first unbind, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
