/*
 * Shows one badge as a title, an image and a share button, all taken from layout R.layout.badge.
 * Callers pass a Highlight to setBadge, which resolves the title string by key. Only for an
 * expired highlight does setBadge switch to the earned state, which enables sharing and binds the
 * badge image through ImageResources. The view fields are assigned by Badge_ViewBinding, and each
 * getter throws UninitializedPropertyAccessException while its field is still null.
 */
package com.VelriBex.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.highlight.model.Highlight;
import app.highlight.media.ContentKey;
import app.highlight.media.ImageResources;

import butterknife.BindView;

import com.VelriBex.R;

import app.common.util.Extensions;

import kotlin.jvm.internal.Intrinsics;

public final class Badge extends ConstraintLayout {

	@BindView(R.id.badge_image)
	public ImageView image;
	@BindView(R.id.share_button)
	public ShareButton share;
	@BindView(R.id.badge_title)
	public TextView title;

	/**
	 * Enables the share button and gives it touch feedback, then binds the image through
	 * ImageResources.instance with the badge id, the context and false. It is reached only from
	 * setBadge when the highlight is expired.
	 */
	private void showEarnedState(String badgeId) {
		this.share.setEnabled(true);
		View shareView = this.share;
		shareView.setOnTouchListener((view, motionEvent) -> Extensions.Functions.handleTouchFeedback(shareView, shareView, view, motionEvent));
		ImageResources imageResources = ImageResources.instance;
		ImageView imageView = this.image;
		if (imageView == null) {
			// This Kotlin call always throws, so the throw null below is never reached.
			Intrinsics.throwUninitializedPropertyAccessException("image");
			throw null;
		}
		Context context = getContext();
		Intrinsics.checkNotNullExpressionValue(context, "context");
		imageResources.bindBadge(imageView, context, badgeId, false);
	}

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

	public final void setBadge(Highlight highlight) {
		Intrinsics.checkNotNullParameter(highlight, "badge");
		TextView textView = this.title;
		if (textView != null) {
			Context context = getContext();
			Intrinsics.checkNotNullExpressionValue(context, "context");
			String key = highlight.getId();
			String resolved = ContentKey.HIGHLIGHT_TITLE.formatKey(key);
			// getIdentifier returns 0 when no string resource of that name exists in the app
			// package, so the label falls back to "TBT: " plus the resolved key instead of
			// failing.
			int stringId = context.getResources().getIdentifier(resolved, "string", context.getPackageName());
			textView.setText(stringId > 0 ? context.getResources().getString(stringId) : "TBT: " + resolved);
			// An unexpired highlight only updates the title; the share button and image keep
			// whatever state they already had.
			if (highlight.isExpired()) {
				showEarnedState(highlight.getId());
			}
			return;
		}
		Intrinsics.throwUninitializedPropertyAccessException("title");
		throw null;
	}

	public Badge(Context context, AttributeSet attrs) {
		super(context, attrs);
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(attrs, "attributeSet");
		Extensions.Functions.inflateAndBind(this, R.layout.badge);
	}

	public final void setImage(ImageView imageView) {
		Intrinsics.checkNotNullParameter(imageView, "<set-?>");
		this.image = imageView;
	}

	public final void setShare(ShareButton shareButton) {
		Intrinsics.checkNotNullParameter(shareButton, "<set-?>");
		this.share = shareButton;
	}

	public final void setTitle(TextView textView) {
		Intrinsics.checkNotNullParameter(textView, "<set-?>");
		this.title = textView;
	}
}
