/*
 * Butter Knife binding that fills BeenTheresController's container and emptyPageContainer from the
 * inflated view and nulls them on unbind, leaving shared fields to the base binding.
 */
package com.VelriBex.controllers;

import com.VelriBex.R;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

public final class BeenTheresController_ViewBinding extends BaseController_ViewBinding {
    public BeenTheresController target;

    public BeenTheresController_ViewBinding(BeenTheresController target, View source) {
        super(target, source);
        this.target = target;
        // Throws if the layout has no view with this id, or if that view is not a LinearLayout.
        target.container = Utils.findRequiredViewAsType(source, R.id.highlight_container, "field 'container'", LinearLayout.class);
        target.emptyPageContainer = Utils.findRequiredViewAsType(source, R.id.placeholder_container, "field 'emptyPageContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BeenTheresController target = this.target;
        if (target != null) {
            // Clearing target first makes any second unbind reach the IllegalStateException below.
            this.target = null;
            target.container = null;
            target.emptyPageContainer = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
