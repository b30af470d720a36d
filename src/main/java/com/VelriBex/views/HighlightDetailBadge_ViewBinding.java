/*
 * Wires a HighlightDetailBadge to its layout: seven views are looked up by id and stored in the
 * target's fields. Two click handlers are attached, one sharing the badge image and one sending a
 * present event for the master badge. The share and present views are kept in their own fields so
 * that unbind can remove both listeners before nulling them. unbind throws IllegalStateException
 * on a second call, since target is null by then.
 */
package com.VelriBex.views;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.highlight.event.MasterBadgePresentClickEvent;
import app.highlight.media.ImageShareHelper;

import butterknife.Unbinder;

import com.VelriBex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.common.util.Extensions;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightDetailBadge_ViewBinding implements Unbinder {
	public HighlightDetailBadge target;
	public View presentView;
	public View shareView;

	public HighlightDetailBadge_ViewBinding(HighlightDetailBadge highlightDetailBadge, View view) {
		this.target = highlightDetailBadge;
		highlightDetailBadge.header = Utils.findRequiredViewAsType(view, R.id.header, "field 'header'", TextView.class);
		highlightDetailBadge.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
		highlightDetailBadge.image = Utils.findRequiredViewAsType(view, R.id.highlight_detail_badge_image, "field 'image'", ImageView.class);
		highlightDetailBadge.badgeContainer = Utils.findRequiredViewAsType(view, R.id.badge_container, "field 'badgeContainer'", ConstraintLayout.class);
		View shareButton = Utils.findRequiredView(view, R.id.highlight_detail_badge_share, "field 'share' and method 'onShareClick'");
		highlightDetailBadge.share = Utils.castView(shareButton, R.id.highlight_detail_badge_share, "field 'share'", ShareButton.class);
		this.shareView = shareButton;
		shareButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickView) {
				Context context = highlightDetailBadge.getContext();
				Intrinsics.checkNotNullExpressionValue(context, "context");
				ImageView image = highlightDetailBadge.image;
				if (image == null) {
					Intrinsics.throwUninitializedPropertyAccessException("image");
					throw null;
				}
				// The tag is read at click time, so the shared value is whatever tag the image
				// carries then; for the master badge, that is the resource name set in
				// setHighlight.
				ImageShareHelper.shareRawImage(context, image.getTag().toString());
			}
		});
		highlightDetailBadge.presentContainer = Utils.findRequiredViewAsType(view, R.id.present_container, "field 'presentContainer'", LinearLayout.class);
		// The present button is bound and given its listener in every case, although setHighlight
		// only shows its container on the MASTER_B path.
		View presentButton = Utils.findRequiredView(view, R.id.present_button, "field 'present' and method 'onPresentClick'");
		highlightDetailBadge.present = Utils.castView(presentButton, R.id.present_button, "field 'present'", Button.class);
		this.presentView = presentButton;
		presentButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickView) {
				// The event is built with fixed arguments and carries nothing from the view, so
				// every present click dispatches the same event through the badge's context.
				Extensions.Functions.dispatchAction(highlightDetailBadge.getContext(), new MasterBadgePresentClickEvent(null, 1));
			}
		});
	}

	@Override // butterknife.Unbinder
	public void unbind() {
		HighlightDetailBadge highlightDetailBadge = this.target;
		if (highlightDetailBadge != null) {
			this.target = null;
			highlightDetailBadge.header = null;
			highlightDetailBadge.text = null;
			highlightDetailBadge.image = null;
			highlightDetailBadge.badgeContainer = null;
			highlightDetailBadge.share = null;
			highlightDetailBadge.presentContainer = null;
			highlightDetailBadge.present = null;
			this.shareView.setOnClickListener(null);
			this.shareView = null;
			this.presentView.setOnClickListener(null);
			this.presentView = null;
			return;
		}
		throw new IllegalStateException("Bindings already cleared.");
	}
}
