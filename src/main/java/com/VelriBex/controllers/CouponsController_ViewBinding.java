/*
 * Binds CouponsController's coupon_container LinearLayout, which getContainer returns to the list
 * base, and nulls it on unbind. A second unbind throws.
 */
package com.VelriBex.controllers;

import com.VelriBex.R;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

public final class CouponsController_ViewBinding extends BaseController_ViewBinding {
    public CouponsController target;

    public CouponsController_ViewBinding(CouponsController target, View source) {
        super(target, source);
        this.target = target;
        // Throws if the layout has no LinearLayout with this id.
        target.container = Utils.findRequiredViewAsType(source, R.id.coupon_container, "field 'container'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CouponsController target = this.target;
        if (target != null) {
            this.target = null;
            // After this, getContainer throws until the view is bound again.
            target.container = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
