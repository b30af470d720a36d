/*
 * Finds the badge_left and badge_right children under the given root and stores them in the
 * BadgePair's fields. unbind clears them again and may run only once, because a second call finds
 * target null and throws IllegalStateException.
 */
package com.VelriBex.views;

import android.view.View;

import butterknife.Unbinder;

import com.VelriBex.R;

import butterknife.internal.Utils;

public final class BadgePair_ViewBinding implements Unbinder {
	public BadgePair target;

	public BadgePair_ViewBinding(BadgePair badgePair, View view) {
		this.target = badgePair;
		badgePair.badgeLeft = Utils.findRequiredViewAsType(view, R.id.badge_left, "field 'badgeLeft'", Badge.class);
		badgePair.badgeRight = Utils.findRequiredViewAsType(view, R.id.badge_right, "field 'badgeRight'", Badge.class);
	}

	@Override // butterknife.Unbinder
	public void unbind() {
		BadgePair badgePair = this.target;
		if (badgePair != null) {
			this.target = null;
			badgePair.badgeLeft = null;
			badgePair.badgeRight = null;
			return;
		}
		throw new IllegalStateException("Bindings already cleared.");
	}
}
