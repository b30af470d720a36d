/*
 * Shows a received stamp. The constructor reads the stamp id from the bundle. setupViews uses that
 * id to look up a localized subtitle for the title and the stamp's image resource, then adds touch
 * feedback to the share button. Share and okay clicks are wired in
 * StampDetailReceivedController_ViewBinding.
 */
package com.VelriBex.controllers;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.highlight.media.ContentKey;
import app.highlight.media.ImageResources;
import app.util.text.StringUtils;

import butterknife.BindView;

import com.VelriBex.R;
import com.VelriBex.views.ShareButton;

import app.common.util.Extensions;

public final class StampDetailReceivedController extends BaseController {
    /**
     * This is an empty string rather than null when the bundle has no id, so the share click's
     * toLowerCase always has a string to work on.
     */
    public final String stampId;

    @BindView(R.id.stamp_detail_received_image)
    public ImageView image;

    @BindView(R.id.stamp_detail_received_share)
    public ShareButton share;

    @BindView(R.id.stamp_detail_received_title)
    public TextView title;

    @Override
    public void setupViews(View view) {
        super.setupViews(view);
        Context context = view.getContext();
        String stringKey = StringUtils.resolveKey(context, "context", this.stampId, "identifier", ContentKey.HIGHLIGHT_SUBTITLE, "type", this.stampId);
        // getIdentifier returns 0 when no string has that name, and the resId > 0 test below
        // catches that case.
        int resId = context.getResources().getIdentifier(stringKey, "string", context.getPackageName());
        // Falls back to a placeholder when no translation exists for the key
        String subtitle = resId > 0 ? StringUtils.getStringFromContext(context, resId, "context.resources.getString(stringKey)")
                : StringUtils.concat2("TBT: ", stringKey);
        String titleText;
        Resources resources = getResources();
        // The controller's getResources() may return null; the title is then set to null text
        // instead of failing.
        if (resources != null) {
            titleText = resources.getString(R.string.stamp_received_title, subtitle);
        } else {
            titleText = null;
        }
        title.setText(titleText);
        image.setImageResource(ImageResources.instance.getStampResourceId(view.getContext(), this.stampId));
        View share = this.share;
        share.setOnTouchListener((v, event) -> Extensions.Functions.handleTouchFeedback(share, share, v, event));
    }

    @Override
    public int getLayoutId() {
        return R.layout.controller_stamp_detail_received;
    }

    public StampDetailReceivedController(Bundle savedBundle) {
        super("stamp_received", savedBundle);
        // savedBundle must be non-null here, unlike MenuController, which passes null to the base.
        String id = savedBundle.getString("com.VelriBex.STAMP_ID");
        this.stampId = id != null ? id : "";
    }
}
