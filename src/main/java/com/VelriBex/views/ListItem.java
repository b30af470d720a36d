/*
 * The constructor inflates the row's layout, then adds touch feedback to the coupon container, so
 * the container must already be assigned at that point or construction throws. Getters return the
 * bound views or throw an exception naming the field, and setters replace the fields without
 * checks. highlightId is never assigned in this class, so the code that shows the row must set it
 * for coupon taps to have any effect.
 */
package com.VelriBex.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.VelriBex.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.common.util.Extensions;

import kotlin.jvm.internal.Intrinsics;

/**
 * List row with title, subtitle, image and a coupon container; the container's tap is handled in
 * ListItem_ViewBinding and needs highlightId.
 */
public final class ListItem extends ConstraintLayout {

    public final int titleMaxLines = 3;

    /**
     * While highlightId is null, taps on the coupon container do nothing, because the click handler
     * only posts the event when it is set.
     */
    public String highlightId;

    @BindView(R.id.listItemTitle)
    public TextView title;

    @BindView(R.id.listItemSubtitle)
    public TextView subtitle;

    @BindView(R.id.listItemImage)
    public SimpleDraweeView imageView;

    /**
     * The click listener is attached in ListItem_ViewBinding to the view found at binding time, so
     * replacing this field later through the setter does not move the listener to the new view.
     */
    @BindView(R.id.couponListItemContainer)
    public ConstraintLayout couponListItemContainer;

    @BindView(R.id.couponRedeemedIcon)
    public ImageView couponRedeemedIcon;

    /**
     * Order matters: couponListItemContainer is assigned only by ListItem_ViewBinding or
     * setCouponListItemContainer, so inflateAndBind must run before the container is read, and the
     * constructor throws if the field is still null afterwards.
     */
    public ListItem(final Context context) {
        super(context);
        Extensions.Functions.inflateAndBind(this, R.layout.view_list_item);

        ConstraintLayout couponListItemContainer = this.couponListItemContainer;
        if (couponListItemContainer != null) {
            if (couponListItemContainer != null) {
                Extensions.Functions.addTouchFeedback(couponListItemContainer, couponListItemContainer);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("couponListItemContainer");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("couponListItemContainer");
            throw null;
        }
    }

    /**
     * Each getter in this class returns the bound view or throws an uninitialized-property
     * exception naming the field, so no getter ever returns null.
     */
    public final ConstraintLayout getCouponListItemContainer() {
        ConstraintLayout constraintLayout = this.couponListItemContainer;
        if (constraintLayout != null) {
            return constraintLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("couponListItemContainer");
        throw null;
    }

    public final ImageView getCouponRedeemedIcon() {
        ImageView imageView = this.couponRedeemedIcon;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("couponRedeemedIcon");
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

    /**
     * Setters accept null without a check; after a null is set, the matching getter throws on its
     * next call.
     */
    public final void setCouponListItemContainer(final ConstraintLayout constraintLayout) {
        this.couponListItemContainer = constraintLayout;
    }

    public final void setCouponRedeemedIcon(final ImageView imageView) {
        this.couponRedeemedIcon = imageView;
    }

    public final void setImageView(final SimpleDraweeView simpleDraweeView) {
        this.imageView = simpleDraweeView;
    }

    public final void setSubtitle(final TextView textView) {
        this.subtitle = textView;
    }

    public final void setTitle(final TextView textView) {
        this.title = textView;
    }

}
