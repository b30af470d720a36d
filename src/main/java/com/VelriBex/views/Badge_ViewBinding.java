/*
 * Wires a Badge to its layout: image, title and share are looked up by id under the root view, and
 * the share button gets a click handler that shares the image's tag through ImageShareHelper. The
 * share view is kept in its own field so that unbind can remove that listener. unbind then nulls
 * every field and throws if it is called a second time.
 */
package com.VelriBex.views;

import com.VelriBex.R;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.highlight.media.ImageShareHelper;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kotlin.jvm.internal.Intrinsics;

public final class Badge_ViewBinding implements Unbinder {
	public Badge target;
	public View shareView;

	public Badge_ViewBinding(Badge badge, View view) {
		this.target = badge;
		badge.image = Utils.findRequiredViewAsType(view, R.id.badge_image, "field 'image'", ImageView.class);
		badge.title = Utils.findRequiredViewAsType(view, R.id.badge_title, "field 'title'", TextView.class);
		// findRequiredView throws if the id is absent, so a layout without share_button fails here
		// at bind time rather than on the first click.
		View shareButton = Utils.findRequiredView(view, R.id.share_button, "field 'share' and method 'onShareClick'");
		badge.share = Utils.castView(shareButton, R.id.share_button, "field 'share'", ShareButton.class);
		this.shareView = shareButton;
		shareButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickView) {
				Context context = badge.getContext();
				Intrinsics.checkNotNullExpressionValue(context, "context");
				ImageView image = badge.image;
				if (image == null) {
					Intrinsics.throwUninitializedPropertyAccessException("image");
					throw null;
				}
				ImageShareHelper.shareRawImage(context, image.getTag().toString());
			}
		});
	}

	@Override // butterknife.Unbinder
	public void unbind() {
		Badge badge = this.target;
		if (badge != null) {
			this.target = null;
			badge.image = null;
			badge.title = null;
			badge.share = null;
			this.shareView.setOnClickListener(null);
			this.shareView = null;
			return;
		}
		throw new IllegalStateException("Bindings already cleared.");
	}
}
