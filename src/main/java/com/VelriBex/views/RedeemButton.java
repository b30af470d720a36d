/*
 * A Button whose look updateStyle switches between a plain rounded background and a redeemed style
 * that has an end icon and negative text color.
 */
package com.VelriBex.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.VelriBex.R;

import androidx.core.content.ContextCompat;

public final class RedeemButton extends Button {

    public RedeemButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When showRedeemed is true, both branches use the redeemed background. isCouponRedeemed only
     * chooses the checked or unchecked icon and whether the button is disabled. For example,
     * updateStyle(true, false) shows the unchecked icon and leaves the enabled state unchanged.
     */
    public final void updateStyle(boolean showRedeemed, boolean isCouponRedeemed) {
        if (showRedeemed) {
            int endIcon;
            if (isCouponRedeemed) {
                setEnabled(false);
                setBackgroundResource(R.drawable.rounded_shape_button_redeemed);
                endIcon = R.drawable.redemption_checked;
            } else {
                setBackgroundResource(R.drawable.rounded_shape_button_redeemed);
                endIcon = R.drawable.redemption_unchecked;
            }
            // The icon goes in the end slot, which is on the right in left-to-right layouts and on
            // the left in right-to-left layouts, sized to its intrinsic bounds.
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, endIcon, 0);
            setTextColor(ContextCompat.getColor(getContext(), R.color.textColorPrimaryNegative));
            return;
        }
        setBackgroundResource(R.drawable.rounded_shape_button);
    }

}
