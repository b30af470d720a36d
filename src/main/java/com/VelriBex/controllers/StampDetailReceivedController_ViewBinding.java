/*
 * Binds StampDetailReceivedController's title, image and share button, and adds two click actions.
 * Share builds an image name from the stamp id and passes it to ImageShareHelper. Okay pops the
 * router back to the highlights tag. unbind releases everything once, and a second call throws.
 */
package com.VelriBex.controllers;

import com.VelriBex.R;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.highlight.media.ImageShareHelper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.VelriBex.views.ShareButton;

import java.util.Locale;

public final class StampDetailReceivedController_ViewBinding extends BaseController_ViewBinding {
    public StampDetailReceivedController boundController;
    public View okayView;
    public View shareView;

    public StampDetailReceivedController_ViewBinding(StampDetailReceivedController target, View source) {
        super(target, source);
        this.boundController = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.stamp_detail_received_title, "field 'title'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.stamp_detail_received_image, "field 'image'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.stamp_detail_received_share, "field 'share' and method 'onShareClick'");
        target.share = Utils.castView(view, R.id.stamp_detail_received_share, "field 'share'", ShareButton.class);
        this.shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Context context = v.getContext();
                String stampId = target.stampId;
                // The fixed German locale keeps lowercasing independent of the device language. A
                // stamp id of AB12 gives img_stamp_ab12, and an empty id gives img_stamp_.
                String imageName = String.format("img_stamp_%s", stampId.toLowerCase(Locale.GERMAN));
                ImageShareHelper.shareRawImage(context, imageName);
            }
        });
        // This view is bound only for its click method, so the controller has no field for it and
        // unbind only clears it here.
        this.okayView = Utils.findRequiredView(source, R.id.stamp_detail_received_button, "method 'onOkayClick'");
        this.okayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The router returns to the entry with this tag, and the screens above it are
                // removed.
                target.getRouter().popToTag("com.VelriBex.HIGHLIGHTS_ROUTER_TAG");
            }
        });
    }

    @Override
    public void unbind() {
        StampDetailReceivedController target = this.boundController;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.boundController = null;
        target.title = null;
        target.image = null;
        target.share = null;
        this.shareView.setOnClickListener(null);
        this.shareView = null;
        this.okayView.setOnClickListener(null);
        this.okayView = null;
        super.unbind();
    }
}
