package com.VelriBex.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import f.b.a.l_2;

import m.m.c.Intrinsics;

/**
 * One row of the highlight list. A click on the container opens details through highlightId, wired
 * in HighlightListItem_ViewBinding.
 */
public final class HighlightListItem extends ConstraintLayout {

	@BindView
	public ConstraintLayout container;
	@BindView
	public SimpleDraweeView imageView;
	@BindView
	public View lowerLine;
	@BindView
	public TextView subtitle;
	@BindView
	public TextView title;
	@BindView
	public View upperLine;

	/**
	 * Set by whoever fills the row. While it is null, container clicks are ignored.
	 */
	public String highlightId;

	public final ConstraintLayout getContainer() {
		ConstraintLayout constraintLayout = this.container;
		if (constraintLayout != null) {
			return constraintLayout;
		}
		Intrinsics.j("container");
		throw null;
	}

	public final SimpleDraweeView getImageView() {
		SimpleDraweeView simpleDraweeView = this.imageView;
		if (simpleDraweeView != null) {
			return simpleDraweeView;
		}
		Intrinsics.j("imageView");
		throw null;
	}

	public final View getLowerLine() {
		View view = this.lowerLine;
		if (view != null) {
			return view;
		}
		Intrinsics.j("lowerLine");
		throw null;
	}

	public final TextView getSubtitle() {
		TextView textView = this.subtitle;
		if (textView != null) {
			return textView;
		}
		Intrinsics.j("subtitle");
		throw null;
	}

	public final TextView getTitle() {
		TextView textView = this.title;
		if (textView != null) {
			return textView;
		}
		Intrinsics.j("title");
		throw null;
	}

	public final View getUpperLine() {
		View view = this.upperLine;
		if (view != null) {
			return view;
		}
		Intrinsics.j("upperLine");
		throw null;
	}

	public final void setContainer(ConstraintLayout constraintLayout) {
		Intrinsics.e(constraintLayout, "<set-?>");
		this.container = constraintLayout;
	}

	public final void setImageView(SimpleDraweeView simpleDraweeView) {
		Intrinsics.e(simpleDraweeView, "<set-?>");
		this.imageView = simpleDraweeView;
	}

	public final void setLowerLine(View view) {
		Intrinsics.e(view, "<set-?>");
		this.lowerLine = view;
	}

	public final void setSubtitle(TextView textView) {
		Intrinsics.e(textView, "<set-?>");
		this.subtitle = textView;
	}

	public final void setTitle(TextView textView) {
		Intrinsics.e(textView, "<set-?>");
		this.title = textView;
	}

	public final void setUpperLine(View view) {
		Intrinsics.e(view, "<set-?>");
		this.upperLine = view;
	}

	public HighlightListItem(Context context) {
		super(context);
		Intrinsics.e(context, "context");
		l_2.i_2.k1(this, 2131492935);
		// Construction completes only if the preceding call has already bound container. Otherwise
		// it ends in a throw.
		ConstraintLayout constraintLayout = this.container;
		if (constraintLayout != null) {
			// This touch listener is separate from the click listener set by the binding. Unbind
			// clears only the click listener.
			constraintLayout.setOnTouchListener((view, motionEvent) -> l_2.i_2.u1(constraintLayout, constraintLayout, view, motionEvent));
		} else {
			Intrinsics.j("container");
			throw null;
		}
	}
}
