/*
 * A list row for a stamp highlight, with a title, an image and a ShareButton. The constructor
 * inflates its layout and adds touch feedback to the share button. setStamp stores the stamp id,
 * which the share click in StampListItem_ViewBinding reads, and fills the title from a string
 * resource whose name is built from the id. Only an expired stamp gets its image set and sharing
 * enabled; for other stamps both stay as they were.
 */
package com.VelriBex.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.VelriBex.R;

import app.util.text.StringUtils;
import app.highlight.model.Highlight;
import app.highlight.media.ContentKey;
import app.highlight.media.ImageResources;

import app.common.util.Extensions;

import kotlin.jvm.internal.Intrinsics;

public final class StampListItem extends ConstraintLayout {

    @BindView(R.id.stampTitle)
    public TextView title;

    @BindView(R.id.stampImage)
    public ImageView image;

    @BindView(R.id.share)
    public ShareButton share;

    /**
     * The share click reads this at tap time; while it is null, tapping share does nothing.
     */
    public String stampId;

    public final void setStamp(Highlight stamp) {
        // The id is stored before any view is checked, so the share click uses the new id even if
        // a later step throws.
        this.stampId = stamp.getId();
        TextView textView = title;
        if (textView != null) {
            Context context = getContext();
            String id = stamp.getId();
            // StringUtils.resolveKey builds a resource name from the id and
            // ContentKey.HIGHLIGHT_SUBTITLE, and the line below uses that name to look up a string
            // resource.
            String key = StringUtils.resolveKey(context, "context", id, "identifier", ContentKey.HIGHLIGHT_SUBTITLE, "type", id);
            // getIdentifier returns 0 when the app's package has no string resource with that
            // name, and that 0 selects the fallback text below.
            int titleId = context.getResources().getIdentifier(key, "string", context.getPackageName());
            // For example, if the key has no matching resource, the title shown is "TBT: "
            // followed by the key itself, so the row still shows a title.
            String title = (titleId > 0) ? StringUtils.getStringFromContext(context, titleId,
                    "context.resources.getString(stringKey)") : "TBT: " + key;
            textView.setText(title);

            if (stamp.isExpired()) {
                ImageView imageView = image;
                if (imageView != null) {
                    // The image resource id comes from ImageResources, looked up by the stamp id.
                    imageView.setImageResource(ImageResources.instance.getStampResourceId(getContext(), stamp.getId()));
                    ShareButton shareButton = share;
                    if (shareButton != null) {
                        shareButton.setEnabled(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("share");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("image");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("title");
            throw null;
        }
    }

    /**
     * share is assigned only by StampListItem_ViewBinding or setShare, so inflateAndBind must run
     * first, and the constructor throws if share is still null afterwards.
     */
    public StampListItem(Context context) {
        super(context);
        Extensions.Functions.inflateAndBind(this, R.layout.view_stamp_list_item);

        ShareButton shareButton = share;
        if (shareButton != null) {
            if (shareButton != null) {
                Extensions.Functions.addTouchFeedback(shareButton, shareButton);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("share");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("share");
        throw null;
    }

    /**
     * Each getter returns the bound view or throws an exception naming the field; none returns
     * null.
     */
    public final ImageView getImage() {
        ImageView imageView = this.image;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("image");
        throw null;
    }

    public final ShareButton getShare() {
        ShareButton shareButton = this.share;
        if (shareButton != null) {
            return shareButton;
        }
        Intrinsics.throwUninitializedPropertyAccessException("share");
        throw null;
    }

    public final TextView getTitle() {
        TextView textView = this.title;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("title");
        throw null;
    }

    public final void setImage(final ImageView imageView) {
        this.image = imageView;
    }

    public final void setShare(final ShareButton shareButton) {
        this.share = shareButton;
    }

    public final void setTitle(final TextView textView) {
        this.title = textView;
    }

}
