/*
 * Screen that shows a bundled HTML page. The constructor reads filename and trackingScreen from
 * the bundle, and setupViews loads the matching asset file into the bound WebView.
 */
package com.VelriBex.controllers;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import app.util.text.StringUtils;

import butterknife.BindView;

import com.VelriBex.R;

import kotlin.jvm.internal.Intrinsics;

public final class ChineseWebViewController extends BaseController {
    @BindView(R.id.chinese_privacy_policy) public WebView webView;
    public final String fileName;

    @Override
    public int getLayoutId() {
        return R.layout.controller_chinese_webview;
    }

    public ChineseWebViewController(Bundle bundle) {
        // trackingScreen becomes the view name. A null bundle fails on getString here, before the
        // check on the next line runs.
        super(bundle.getString("trackingScreen"), null, 2);
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Read once at construction; a reattached view reloads the same page.
        this.fileName = bundle.getString("filename");
    }

    @Override
    public void setupViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.setupViews(view);

        WebView webView = this.webView;

        if (webView != null) {
            webView.loadUrl(StringUtils.newBuilder("file:///android_asset/webviews/").append(this.fileName).append(".html").toString());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
    }
}
