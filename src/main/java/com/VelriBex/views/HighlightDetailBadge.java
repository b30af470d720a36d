/*
 * Shows the detail of one highlight: a header, a hint text, a badge image, a share button and, for
 * the "MASTER_B" id only, a present area. setHighlight takes the id and an earned flag and chooses
 * between two paths. The MASTER_B path uses fixed strings and a stored gift flag, while every
 * other id resolves its title and hint strings by ContentKey. Both paths call showEarnedState when
 * earned, which binds the image, reveals and enables sharing, and swaps the container background.
 * HighlightDetailBadge_ViewBinding fills the fields, and each getter throws
 * UninitializedPropertyAccessException while its field is null.
 */
package com.VelriBex.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.highlight.media.ContentKey;
import app.highlight.media.CouponConfig;
import app.highlight.media.ImageResources;

import butterknife.BindView;

import com.VelriBex.R;

import androidx.core.content.ContextCompat;
import app.common.util.Extensions;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightDetailBadge extends ConstraintLayout {

	@BindView(R.id.badge_container)
	public ConstraintLayout badgeContainer;
	@BindView(R.id.header)
	public TextView header;
	@BindView(R.id.highlight_detail_badge_image)
	public ImageView image;
	@BindView(R.id.present_button)
	public Button present;
	@BindView(R.id.present_container)
	public LinearLayout presentContainer;
	@BindView(R.id.highlight_detail_badge_share)
	public ShareButton share;
	@BindView(R.id.text)
	public TextView text;

	/**
	 * Lazily created map from view id to found view, used only for the present button lookup in
	 * setHighlight. A cached entry is reused on later calls and is never removed. A lookup that
	 * found no view is stored as null and is searched again next time.
	 */
	public HashMap<Integer, View> viewCache;

	/**
	 * Binds the image through ImageResources, then makes the share button visible and enabled,
	 * gives it touch feedback and sets the badge_background_earned drawable on the container. Each
	 * field is checked as it is used, so if share or badgeContainer is still null, the image has
	 * already changed when the exception is thrown.
	 */
	public final void showEarnedState(String badgeId) {
		ImageResources imageResources = ImageResources.instance;
		ImageView image = this.image;
		if (image == null) {
			Intrinsics.throwUninitializedPropertyAccessException("image");
			throw null;
		}
		Context context = getContext();
		Intrinsics.checkNotNullExpressionValue(context, "context");
		imageResources.bindBadge(image, context, badgeId, false);
		ShareButton shareButton = this.share;
		if (shareButton != null) {
			shareButton.setVisibility(View.VISIBLE);
			ConstraintLayout constraintLayout = this.badgeContainer;
			if (constraintLayout != null) {
				constraintLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.badge_background_earned));
				ShareButton shareButton2 = this.share;
				if (shareButton2 != null) {
					shareButton2.setEnabled(true);
					ShareButton shareButton3 = this.share;
					if (shareButton3 != null) {
						// The listener passes the same button as both of the first two arguments
						// to handleTouchFeedback and returns its result as the touch outcome.
						shareButton3.setOnTouchListener((view, motionEvent) -> Extensions.Functions.handleTouchFeedback(shareButton3, shareButton3, view, motionEvent));
						return;
					}
					Intrinsics.throwUninitializedPropertyAccessException("share");
					throw null;
				}
				Intrinsics.throwUninitializedPropertyAccessException("share");
				throw null;
			}
			Intrinsics.throwUninitializedPropertyAccessException("badgeContainer");
			throw null;
		}
		Intrinsics.throwUninitializedPropertyAccessException("share");
		throw null;
	}

	public final ConstraintLayout getBadgeContainer() {
		ConstraintLayout constraintLayout = this.badgeContainer;
		if (constraintLayout != null) {
			return constraintLayout;
		}
		Intrinsics.throwUninitializedPropertyAccessException("badgeContainer");
		throw null;
	}

	public final TextView getHeader() {
		TextView textView = this.header;
		if (textView != null) {
			return textView;
		}
		Intrinsics.throwUninitializedPropertyAccessException("header");
		throw null;
	}

	public final ImageView getImage() {
		ImageView imageView = this.image;
		if (imageView != null) {
			return imageView;
		}
		Intrinsics.throwUninitializedPropertyAccessException("image");
		throw null;
	}

	public final Button getPresent() {
		Button button = this.present;
		if (button != null) {
			return button;
		}
		Intrinsics.throwUninitializedPropertyAccessException("present");
		throw null;
	}

	public final LinearLayout getPresentContainer() {
		LinearLayout linearLayout = this.presentContainer;
		if (linearLayout != null) {
			return linearLayout;
		}
		Intrinsics.throwUninitializedPropertyAccessException("presentContainer");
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

	public final TextView getText() {
		TextView textView = this.text;
		if (textView != null) {
			return textView;
		}
		Intrinsics.throwUninitializedPropertyAccessException("text");
		throw null;
	}

	public final void setBadgeContainer(ConstraintLayout constraintLayout) {
		Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
		this.badgeContainer = constraintLayout;
	}

	public final void setHeader(TextView textView) {
		Intrinsics.checkNotNullParameter(textView, "<set-?>");
		this.header = textView;
	}

	/**
	 * earned selects the earned branch: the share button, the AFTER hint and the second colour.
	 */
	public final void setHighlight(String highlightId, boolean earned) {
		Intrinsics.checkNotNullParameter(highlightId, "highlightId");
		// The "MASTER_B" id is handled apart from all others: its header, image and text come from
		// fixed resources rather than ContentKey lookups, and only this path touches the present
		// area.
		if (Intrinsics.areEqual(highlightId, "MASTER_B")) {
			Context context2 = getContext();
			Intrinsics.checkNotNullExpressionValue(context2, "context");
			Resources resources = context2.getResources();
			TextView textView = this.header;
			if (textView == null) {
				Intrinsics.throwUninitializedPropertyAccessException("header");
				throw null;
			}
			textView.setText(resources.getString(R.string.badges_master_title));
			if (earned) {
				LinearLayout presentContainer = this.presentContainer;
				if (presentContainer != null) {
					Context context3 = getContext();
					Intrinsics.checkNotNullExpressionValue(context3, "context");
					// Reads DID_ACHIEVED_MASTER_BADGE_GIFT from the
					// "com.VelriBex.SystemConfiguration" preferences, which defaults to false when
					// unset. For example, flag true with the partner coupon active gives VISIBLE;
					// flag false or coupon inactive gives GONE.
					SharedPreferences systemPrefs = context3.getSharedPreferences("com.VelriBex.SystemConfiguration", Context.MODE_PRIVATE);
					Intrinsics.checkNotNullExpressionValue(systemPrefs, "context.getSharedPrefere\u2026CES_CONFIG, MODE_PRIVATE)");
					presentContainer.setVisibility(systemPrefs.getBoolean("DID_ACHIEVED_MASTER_BADGE_GIFT", false) && CouponConfig.isPartnerCouponActive() ? View.VISIBLE : View.GONE);
					ImageView image = this.image;
					if (image != null) {
						Context context4 = getContext();
						Intrinsics.checkNotNullExpressionValue(context4, "context");
						// Stores the full resource name of the master badge mipmap as the image
						// tag; the share click in HighlightDetailBadge_ViewBinding reads this tag
						// with toString().
						image.setTag(context4.getResources().getResourceName(R.mipmap.img_badge_master_b));
						TextView text = this.text;
						if (text != null) {
							Context context5 = getContext();
							Intrinsics.checkNotNullExpressionValue(context5, "context");
							// The same preference and coupon test decides the text: both true
							// selects badges_master_detail_present, otherwise
							// badges_master_detail_unlocked. The text therefore matches the
							// present area's visibility unless either value changes between the
							// two reads.
							SharedPreferences systemPrefs2 = context5.getSharedPreferences("com.VelriBex.SystemConfiguration", Context.MODE_PRIVATE);
							Intrinsics.checkNotNullExpressionValue(systemPrefs2, "context.getSharedPrefere\u2026CES_CONFIG, MODE_PRIVATE)");
							text.setText(resources.getString(systemPrefs2.getBoolean("DID_ACHIEVED_MASTER_BADGE_GIFT", false) && CouponConfig.isPartnerCouponActive() ? R.string.badges_master_detail_present : R.string.badges_master_detail_unlocked));
							// Look up the present button through the view cache
							int presentButtonId = R.id.present_button;
							if (this.viewCache == null) {
								this.viewCache = new HashMap<>();
							}
							View view = this.viewCache.get(presentButtonId);
							if (view == null) {
								view = findViewById(presentButtonId);
								this.viewCache.put(presentButtonId, view);
							}
							Button button = (Button) view;
							Intrinsics.checkNotNullExpressionValue(button, "present_button");
							// Enabling the button does not change visibility; the present area
							// stays hidden whenever presentContainer was set to GONE above.
							button.setEnabled(true);
							// Runs after the tag is set; it binds the image through ImageResources
							// with the fixed id, reveals sharing and swaps the background.
							showEarnedState("MASTER_B");
							return;
						}
						Intrinsics.throwUninitializedPropertyAccessException("text");
						throw null;
					}
					Intrinsics.throwUninitializedPropertyAccessException("image");
					throw null;
				}
				Intrinsics.throwUninitializedPropertyAccessException("presentContainer");
				throw null;
			}
			LinearLayout presentContainer = this.presentContainer;
			if (presentContainer != null) {
				// For a locked master badge, the present area depends on the partner coupon alone,
				// so it can be VISIBLE even though no gift was earned.
				presentContainer.setVisibility(CouponConfig.isPartnerCouponActive() ? View.VISIBLE : View.GONE);
				ImageView image = this.image;
				if (image != null) {
					// The locked image is set directly, with no ImageResources binding and no tag.
					image.setImageResource(R.mipmap.img_badge_master_b_locked);
					TextView text = this.text;
					if (text != null) {
						text.setText(resources.getString(R.string.badges_master_detail_locked));
						return;
					}
					Intrinsics.throwUninitializedPropertyAccessException("text");
					throw null;
				}
				Intrinsics.throwUninitializedPropertyAccessException("image");
				throw null;
			}
			Intrinsics.throwUninitializedPropertyAccessException("presentContainer");
			throw null;
		}
		TextView header = this.header;
		if (header != null) {
			Context context6 = getContext();
			Intrinsics.checkNotNullExpressionValue(context6, "context");
			// badge_title is used as a String.format pattern with one argument, the resolved
			// highlight title. If the title key has no string resource, that argument becomes
			// "TBT: " followed by the key.
			String titleFormat = context6.getResources().getString(R.string.badge_title);
			Intrinsics.checkNotNullExpressionValue(titleFormat, "context.resources.getString(R.string.badge_title)");
			Object[] args = new Object[1];
			Context context7 = getContext();
			Intrinsics.checkNotNullExpressionValue(context7, "context");
			String titleKey = ContentKey.HIGHLIGHT_TITLE.formatKey(highlightId);
			int titleId = context7.getResources().getIdentifier(titleKey, "string", context7.getPackageName());
			args[0] = titleId > 0 ? context7.getResources().getString(titleId) : "TBT: " + titleKey;
			String title = String.format(titleFormat, args);
			Intrinsics.checkNotNullExpressionValue(title, "java.lang.String.format(this, *args)");
			header.setText(title);
			// The defaults describe the locked state: the badge_locked_text colour and the
			// BADGE_HINT_BEFORE key. Earned replaces both and also calls showEarnedState before
			// the colour is applied.
			int textColorId = R.color.badge_locked_text;
			ContentKey hintKey = ContentKey.BADGE_HINT_BEFORE;
			if (earned) {
				textColorId = R.color.badge_earned_text;
				hintKey = ContentKey.BADGE_HINT_AFTER;
				showEarnedState(highlightId);
			}
			int textColor = ContextCompat.getColor(getContext(), textColorId);
			TextView headerView = this.header;
			if (headerView != null) {
				headerView.setTextColor(textColor);
				TextView textView = this.text;
				if (textView != null) {
					textView.setTextColor(textColor);
					TextView hintView = this.text;
					if (hintView != null) {
						Context context8 = getContext();
						Intrinsics.checkNotNullExpressionValue(context8, "context");
						// The hint key is formatted from the same highlight id; a missing resource
						// shows "TBT: " plus that key, as for the title.
						String hint = hintKey.formatKey(highlightId);
						int hintId = context8.getResources().getIdentifier(hint, "string", context8.getPackageName());
						hintView.setText(hintId > 0 ? context8.getResources().getString(hintId) : "TBT: " + hint);
						return;
					}
					Intrinsics.throwUninitializedPropertyAccessException("text");
					throw null;
				}
				Intrinsics.throwUninitializedPropertyAccessException("text");
				throw null;
			}
			Intrinsics.throwUninitializedPropertyAccessException("header");
			throw null;
		}
		Intrinsics.throwUninitializedPropertyAccessException("header");
		throw null;
	}

	public final void setImage(ImageView imageView) {
		Intrinsics.checkNotNullParameter(imageView, "<set-?>");
		this.image = imageView;
	}

	public final void setPresent(Button button) {
		Intrinsics.checkNotNullParameter(button, "<set-?>");
		this.present = button;
	}

	public final void setPresentContainer(LinearLayout linearLayout) {
		Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
		this.presentContainer = linearLayout;
	}

	public final void setShare(ShareButton shareButton) {
		Intrinsics.checkNotNullParameter(shareButton, "<set-?>");
		this.share = shareButton;
	}

	public final void setText(TextView textView) {
		Intrinsics.checkNotNullParameter(textView, "<set-?>");
		this.text = textView;
	}

	/**
	 * Requires a non-null AttributeSet, which the XML inflater supplies; layout
	 * highlight_detail_badge is then inflated into this view through inflateAndBind.
	 */
	public HighlightDetailBadge(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(attributeSet, "attrs");
		Extensions.Functions.inflateAndBind(this, R.layout.highlight_detail_badge);
	}
}
