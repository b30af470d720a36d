package com.VelriBex.controllers;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import m.m.c.j_2;

public final class ChineseWebViewController extends BaseController {
    @BindView public WebView webView;
    public final String fileName;

    @Override
    public int getLayoutId() {
        return 2131492901;
    }

    public ChineseWebViewController(Bundle bundle) {
        // trackingScreen becomes viewName, so show_view is sent only when the bundle sets it.
        super(bundle.getString("trackingScreen"), (Bundle)null, 2);
        j_2.e(bundle, "bundle");
        this.fileName = bundle.getString("filename");
    }

    @Override
    public void setupViews(View view) {
        j_2.e(view, "view");
        super.setupViews(view);

        WebView webView = this.webView;

        if (webView != null) {
            webView.loadUrl(d.d.a.a.a.g("file:///android_asset/webviews/").append(this.fileName).append(".html").toString());
        } else {
            j_2.j("webView");
            throw null;
        }
    }
}
