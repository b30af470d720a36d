/*
 * A ConstraintLayout that inflates its own layout in the constructor and exposes one
 * SimpleDraweeView through a getter that fails while the field is still null.
 */
package com.VelriBex.views;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.VelriBex.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.common.util.Extensions;

import kotlin.jvm.internal.Intrinsics;

public final class ImageContainer extends ConstraintLayout {

    @BindView(R.id.imageView)
    public SimpleDraweeView imageView;

    public ImageContainer(final Context context) {
        super(context);
        Extensions.Functions.inflateAndBind(this, R.layout.view_image_container);
    }

    public final SimpleDraweeView getImageView() {
        SimpleDraweeView simpleDraweeView = this.imageView;
        if (simpleDraweeView != null) {
            return simpleDraweeView;
        }
        // Throws instead of returning null, so a caller that reads the view before it is assigned
        // gets an exception naming the property.
        Intrinsics.throwUninitializedPropertyAccessException("imageView");
        throw null;
    }

    public final void setImageView(final SimpleDraweeView simpleDraweeView) {
        this.imageView = simpleDraweeView;
    }

}
