/*
 * Looks up the six views of a HighlightListItem by id under the root, stores them in its fields
 * and attaches a debounced click handler to the container. The container view is kept separately
 * so that unbind can drop the listener. unbind then nulls all six fields and throws
 * IllegalStateException if it is called again.
 */
package com.VelriBex.views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.highlight.event.HighlightDetailClickEvent;

import butterknife.Unbinder;

import com.VelriBex.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.common.util.Extensions;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class HighlightListItem_ViewBinding implements Unbinder {
	public HighlightListItem target;
	public View containerView;

	public HighlightListItem_ViewBinding(HighlightListItem highlightListItem, View view) {
		this.target = highlightListItem;
		highlightListItem.title = Utils.findRequiredViewAsType(view, R.id.highlight_list_item_title, "field 'title'", TextView.class);
		highlightListItem.subtitle = Utils.findRequiredViewAsType(view, R.id.highlight_list_item_subtitle, "field 'subtitle'", TextView.class);
		highlightListItem.upperLine = Utils.findRequiredView(view, R.id.highlight_list_upper_line, "field 'upperLine'");
		highlightListItem.lowerLine = Utils.findRequiredView(view, R.id.highlight_list_lower_line, "field 'lowerLine'");
		View container = Utils.findRequiredView(view, R.id.highlight_list_item_container, "field 'container' and method 'onItemClick'");
		highlightListItem.container = Utils.castView(container, R.id.highlight_list_item_container, "field 'container'", ConstraintLayout.class);
		this.containerView = container;
		container.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickView) {
				// highlightId is read at click time, not at bind time, so a value assigned after
				// binding is still used; when it is null, the click is ignored.
				String highlightId = highlightListItem.highlightId;
				if (highlightId != null) {
					Extensions.Functions.dispatchAction(highlightListItem.getContext(), new HighlightDetailClickEvent(highlightId));
				}
			}
		});
		// imageView is bound after the listener is attached; a missing required id here throws
		// from the constructor and leaves the fields assigned before it in place.
		highlightListItem.imageView = Utils.findRequiredViewAsType(view, R.id.highlight_list_item_image, "field 'imageView'", SimpleDraweeView.class);
	}

	@Override // butterknife.Unbinder
	public void unbind() {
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
