package com.VelriBex.views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.highlight.event.HighlightDetailClickEvent;

import butterknife.Unbinder;

import com.VelriBex.R;
import com.facebook.drawee.view.SimpleDraweeView;

import f.b.a.l_2;

import h.c.DebouncingOnClickListener;
import h.c.Utils;

public final class HighlightListItem_ViewBinding implements Unbinder {
	public HighlightListItem target;
	public View containerView;

	public HighlightListItem_ViewBinding(HighlightListItem highlightListItem, View view) {
		this.target = highlightListItem;
		highlightListItem.title = Utils.c(view, 2131296509, "field 'title'", TextView.class);
		highlightListItem.subtitle = Utils.c(view, R.id.subtitle, "field 'subtitle'", TextView.class);
		highlightListItem.upperLine = Utils.b(view, R.id.upperLine, "field 'upperLine'");
		highlightListItem.lowerLine = Utils.b(view, R.id.lowerLine, "field 'lowerLine'");
		View findRequiredView = Utils.b(view, R.id.contentContainer, "field 'container' and method 'onItemClick'");
		highlightListItem.container = Utils.a(findRequiredView, R.id.contentContainer, "field 'container'", ConstraintLayout.class);
		this.containerView = findRequiredView;
		// The listener holds the item itself and reads highlightId on each click, so an id changed
		// after binding is picked up.
		findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickView) {
				String str = highlightListItem.highlightId;
				// No event is sent while the row has no id.
				if (str != null) {
					l_2.i_2.Q1(highlightListItem.getContext(), new HighlightDetailClickEvent(str));
				}
			}
		});
		highlightListItem.imageView = Utils.c(view, R.id.imageButtonView, "field 'imageView'", SimpleDraweeView.class);
	}

	@Override // butterknife.Unbinder
	public void unbind() {
		// Single-use: a second unbind finds target null and throws IllegalStateException. The
		// container's touch listener from the constructor stays attached.
		HighlightListItem highlightListItem = this.target;
		if (highlightListItem != null) {
			this.target = null;
			highlightListItem.title = null;
			highlightListItem.subtitle = null;
			highlightListItem.upperLine = null;
			highlightListItem.lowerLine = null;
			highlightListItem.container = null;
			highlightListItem.imageView = null;
			this.containerView.setOnClickListener(null);
			this.containerView = null;
			return;
		}
		throw new IllegalStateException("Bindings already cleared.");
	}
}
