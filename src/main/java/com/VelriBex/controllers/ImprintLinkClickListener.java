/*
 * Handles clicks on the two extra imprint links. kind selects which bundled page a
 * ChineseWebViewController opens, and the imprint controller pushes it. Each bundle puts the same
 * name under both "filename" and "trackingScreen".
 */
package com.VelriBex.controllers;

import android.os.Bundle;
import android.view.View;

public final class ImprintLinkClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        // Any kind other than 0 or 1 makes the click do nothing.
        if (kind != 0) {
            if (kind == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("filename", "chinese_service_agreement");
                bundle.putString("trackingScreen", "chinese_service_agreement");
                controller.pushController(new ChineseWebViewController(bundle), true);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("filename", "chinese_privacy_policy");
            bundle.putString("trackingScreen", "chinese_privacy_policy");
            controller.pushController(new ChineseWebViewController(bundle), true);
        }
    }

    // 0 opens the privacy policy, 1 the service agreement
    public final int kind;
    // The imprint screen that pushes the page
    public final ImprintController controller;

    public ImprintLinkClickListener(int kind, ImprintController controller) {
        super();

        this.kind = kind;
        this.controller = controller;
    }
}
