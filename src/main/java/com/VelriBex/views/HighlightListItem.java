/*
 * One row in a highlight list: a container with a title, a subtitle, a Fresco SimpleDraweeView
 * image, and upper and lower line views, inflated from highlight_list_item. This class fills none
 * of the texts, the image or highlightId; HighlightListItem_ViewBinding turns a tap on the
 * container into a detail event for that id. Each getter throws
 * UninitializedPropertyAccessException while its field is still null.
 */
package com.VelriBex.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.VelriBex.R;

import app.common.util.Extensions;

import com.facebook.drawee.view.SimpleDraweeView;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightListItem extends ConstraintLayout {

	@BindView(R.id.highlight_list_item_container)
	public ConstraintLayout container;
	@BindView(R.id.highlight_list_item_image)
	public SimpleDraweeView imageView;
	@BindView(R.id.highlight_list_lower_line)
	public View lowerLine;
	@BindView(R.id.highlight_list_item_subtitle)
	public TextView subtitle;
	@BindView(R.id.highlight_list_item_title)
	public TextView title;
	@BindView(R.id.highlight_list_upper_line)
	public View upperLine;

	/**
	 * Not assigned anywhere in this class and has no setter; while it is null, a tap on the
	 * container dispatches nothing.
	 */
	public String highlightId;

	public final ConstraintLayout getContainer() {
		ConstraintLayout constraintLayout = this.container;
		if (constraintLayout != null) {
			return constraintLayout;
		}
		Intrinsics.throwUninitializedPropertyAccessException("container");
		throw null;
	}

	public final SimpleDraweeView getImageView() {
		SimpleDraweeView simpleDraweeView = this.imageView;
		if (simpleDraweeView != null) {
			return simpleDraweeView;
		}
		Intrinsics.throwUninitializedPropertyAccessException("imageView");
		throw null;
	}

	public final View getLowerLine() {
		View view = this.lowerLine;
		if (view != null) {
			return view;
		}
		Intrinsics.throwUninitializedPropertyAccessException("lowerLine");
		throw null;
	}

	public final TextView getSubtitle() {
		TextView textView = this.subtitle;
		if (textView != null) {
			return textView;
		}
		Intrinsics.throwUninitializedPropertyAccessException("subtitle");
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

	public final View getUpperLine() {
		View view = this.upperLine;
		if (view != null) {
			return view;
		}
		Intrinsics.throwUninitializedPropertyAccessException("upperLine");
		throw null;
	}

	public final void setContainer(ConstraintLayout constraintLayout) {
		Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
		this.container = constraintLayout;
	}

	public final void setImageView(SimpleDraweeView simpleDraweeView) {
		Intrinsics.checkNotNullParameter(simpleDraweeView, "<set-?>");
		this.imageView = simpleDraweeView;
	}

	public final void setLowerLine(View view) {
		Intrinsics.checkNotNullParameter(view, "<set-?>");
		this.lowerLine = view;
	}

	public final void setSubtitle(TextView textView) {
		Intrinsics.checkNotNullParameter(textView, "<set-?>");
		this.subtitle = textView;
	}

	public final void setTitle(TextView textView) {
		Intrinsics.checkNotNullParameter(textView, "<set-?>");
		this.title = textView;
	}

	public final void setUpperLine(View view) {
		Intrinsics.checkNotNullParameter(view, "<set-?>");
		this.upperLine = view;
	}

	/**
	 * Only a Context is accepted, so the row is created from code rather than from XML.
	 */
	public HighlightListItem(Context context) {
		super(context);
		Intrinsics.checkNotNullParameter(context, "context");
		Extensions.Functions.inflateAndBind(this, R.layout.highlight_list_item);
		// Relies on inflateAndBind having assigned container; if it is still null, the constructor
		// throws instead of building a row without touch feedback.
		ConstraintLayout constraintLayout = this.container;
		if (constraintLayout != null) {
			// The touch listener returns the result of handleTouchFeedback, which decides whether
			// the touch is consumed before the click listener set in HighlightListItem_ViewBinding
			// sees it.
			constraintLayout.setOnTouchListener((view, motionEvent) -> Extensions.Functions.handleTouchFeedback(constraintLayout, constraintLayout, view, motionEvent));
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("container");
			throw null;
		}
	}
}
