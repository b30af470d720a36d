package com.VelriBex.views;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import f.b.a.l_2;

import m.m.c.Intrinsics;

/**
 * Two badges side by side. Both fields stay null until BadgePair_ViewBinding runs and are null
 * again after its unbind, when the getters throw.
 */
public final class BadgePair extends ConstraintLayout {

	@BindView
	public Badge badgeLeft;
	@BindView
	public Badge badgeRight;

	public BadgePair(Context context) {
		super(context);
		Intrinsics.e(context, "context");
		l_2.i_2.k1(this, 2131492895);
	}

	public final Badge getBadgeLeft() {
		Badge badge = this.badgeLeft;
		if (badge != null) {
			return badge;
		}
		Intrinsics.j("badgeLeft");
		throw null;
	}

	public final Badge getBadgeRight() {
		Badge badge = this.badgeRight;
		if (badge != null) {
			return badge;
		}
		Intrinsics.j("badgeRight");
		throw null;
	}

	public final void setBadgeLeft(Badge badge) {
		Intrinsics.e(badge, "<set-?>");
		this.badgeLeft = badge;
	}

	public final void setBadgeRight(Badge badge) {
		Intrinsics.e(badge, "<set-?>");
		this.badgeRight = badge;
	}
}
