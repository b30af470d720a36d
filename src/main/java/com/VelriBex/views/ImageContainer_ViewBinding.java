/*
 * Fills ImageContainer.imageView from the view with id imageView under source, checked as a
 * SimpleDraweeView, and sets it back to null on unbind; a second unbind throws because target is
 * cleared first.
 */
package com.VelriBex.views;

import android.view.View;

import butterknife.Unbinder;

import com.VelriBex.R;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public final class ImageContainer_ViewBinding implements Unbinder {
    public ImageContainer target;

    public ImageContainer_ViewBinding(ImageContainer target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        ImageContainer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
