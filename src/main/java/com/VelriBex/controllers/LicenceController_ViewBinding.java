/*
 * Binds LicenceController's content layout, the container into which setupViews adds the licence
 * list, and clears it on unbind before the base binding unbinds. A layout without a LinearLayout
 * under the id content fails in the constructor.
 */
package com.VelriBex.controllers;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.VelriBex.R;

public final class LicenceController_ViewBinding extends BaseController_ViewBinding {
    public LicenceController target;

    public LicenceController_ViewBinding(LicenceController target, View source) {
        super(target, source);
        this.target = target;
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LicenceController target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.content = null;
            super.unbind();
        }
    }
}
