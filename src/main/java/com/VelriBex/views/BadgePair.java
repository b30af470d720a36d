/*
 * Holds two Badge children from layout R.layout.badge_pair, exposed as badgeLeft and badgeRight.
 * Only a Context is accepted, so the view is built from code rather than inflated from XML
 * attributes. BadgePair_ViewBinding assigns both fields, and the getters throw
 * UninitializedPropertyAccessException until it has.
 */
package com.VelriBex.views;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.VelriBex.R;

import app.common.util.Extensions;

import kotlin.jvm.internal.Intrinsics;

public final class BadgePair extends ConstraintLayout {

	@BindView(R.id.badge_left)
	public Badge badgeLeft;
	@BindView(R.id.badge_right)
	public Badge badgeRight;

	public BadgePair(Context context) {
		super(context);
		Intrinsics.checkNotNullParameter(context, "context");
		Extensions.Functions.inflateAndBind(this, R.layout.badge_pair);
	}

	public final Badge getBadgeLeft() {
		Badge badge = this.badgeLeft;
		if (badge != null) {
			return badge;
		}
		// This call always throws, so the throw null after it is never reached.
		Intrinsics.throwUninitializedPropertyAccessException("badgeLeft");
		throw null;
	}

	public final Badge getBadgeRight() {
		Badge badge = this.badgeRight;
		if (badge != null) {
			return badge;
		}
		Intrinsics.throwUninitializedPropertyAccessException("badgeRight");
		throw null;
	}

	public final void setBadgeLeft(Badge badge) {
		Intrinsics.checkNotNullParameter(badge, "<set-?>");
		this.badgeLeft = badge;
	}

	public final void setBadgeRight(Badge badge) {
		Intrinsics.checkNotNullParameter(badge, "<set-?>");
		this.badgeRight = badge;
	}
}
