/*
 * Binds ImprintController's five text views and routes a click on the show_licences view to
 * pushing a new LicenceController. The constructor's required lookups fail at once when the layout
 * lacks any of these ids or view types. unbind clears the fields and the listener, then lets the
 * base binding unbind, and it may run only once.
 */
package com.VelriBex.controllers;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.VelriBex.R;

public final class ImprintController_ViewBinding extends BaseController_ViewBinding {
    public ImprintController target;
    /**
     * The licence button has no controller field; this reference exists only so that unbind can
     * detach its listener.
     */
    public View showLicencesView;

    public ImprintController_ViewBinding(ImprintController target, View source) {
        super(target, source);
        this.target = target;
        target.furtherInformation = Utils.findRequiredViewAsType(source, R.id.imprint_further_information, "field 'furtherInformation'", TextView.class);
        target.dataPrivacy = Utils.findRequiredViewAsType(source, R.id.imprint_data_privacy, "field 'dataPrivacy'", TextView.class);
        target.tencentServiceAgreement = Utils.findRequiredViewAsType(source, R.id.imprint_tencent_service_agreement, "field 'tencentServiceAgreement'", TextView.class);
        target.imprintTile = Utils.findRequiredViewAsType(source, R.id.imprint_tile, "field 'imprintTile'", TextView.class);
        target.imprintEmail = Utils.findRequiredViewAsType(source, R.id.imprint_email, "field 'imprintEmail'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.show_licences, "method 'showLicences$app_tencentRelease'");
        this.showLicencesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A new LicenceController is created for each accepted click.
                target.pushController(new LicenceController());
            }
        });
    }

    @Override
    public void unbind() {
        ImprintController target = this.target;
        // Throws on a second unbind, since the first one nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.furtherInformation = null;
            target.dataPrivacy = null;
            target.tencentServiceAgreement = null;
            target.imprintTile = null;
            target.imprintEmail = null;
            this.showLicencesView.setOnClickListener(null);
            this.showLicencesView = null;
            super.unbind();
        }
    }
}
