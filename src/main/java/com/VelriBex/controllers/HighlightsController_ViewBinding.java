/*
 * Binds HighlightsController's progress indicator on top of the pager bindings from
 * ViewPagerController_ViewBinding, and clears it again on unbind. The lookup is required, so a
 * layout without a HighlightsProgressIndicator under highlights_progress_indicator fails in the
 * constructor.
 */
package com.VelriBex.controllers;

import android.view.View;

import butterknife.internal.Utils;

import com.VelriBex.R;
import com.VelriBex.views.HighlightsProgressIndicator;

public final class HighlightsController_ViewBinding extends ViewPagerController_ViewBinding {
    public HighlightsController target;

    public HighlightsController_ViewBinding(HighlightsController target, View source) {
        super(target, source);
        this.target = target;
        target.highlightsProgressIndicator = Utils.findRequiredViewAsType(source, R.id.highlights_progress_indicator, "field 'highlightsProgressIndicator'", HighlightsProgressIndicator.class);
    }

    @Override
    public void unbind() {
        HighlightsController target = this.target;
        // Throws on a second unbind, since the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.highlightsProgressIndicator = null;
            super.unbind();
        }
    }
}
