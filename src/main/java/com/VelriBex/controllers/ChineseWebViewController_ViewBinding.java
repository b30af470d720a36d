/*
 * Binds ChineseWebViewController's WebView from the chinese_privacy_policy id and nulls it on
 * unbind. The same binding serves whichever page the controller loads.
 */
package com.VelriBex.controllers;

import com.VelriBex.R;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

public final class ChineseWebViewController_ViewBinding extends BaseController_ViewBinding {
    public ChineseWebViewController target;

    public ChineseWebViewController_ViewBinding(ChineseWebViewController target, View source) {
        super(target, source);
        this.target = target;
        // Throws if the layout has no WebView with this id.
        target.webView = Utils.findRequiredViewAsType(source, R.id.chinese_privacy_policy, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        ChineseWebViewController target = this.target;
        if (target != null) {
            this.target = null;
            target.webView = null;
            super.unbind();
            return;
        }
        // Reached when unbind is called a second time.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
