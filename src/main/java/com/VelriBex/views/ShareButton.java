/*
 * A TextView styled as a share button whose leading icon and text color follow its enabled state:
 * the share icon with primary text color when enabled, and the unavailable icon with the disabled
 * color when not. The constructor applies the style that matches the state left by the inflated
 * attributes, and the setEnabled override applies it again on every change.
 */
package com.VelriBex.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.VelriBex.R;

import androidx.core.content.ContextCompat;

public final class ShareButton extends TextView {

    public ShareButton(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0, R.style.ShareButton);
        setText(context.getString(R.string.share_button_title));

        int icon;
        int color;
        if (isEnabled()) {
            icon = R.drawable.ic_share;
            color = R.color.textColorPrimary;
        } else {
            icon = R.drawable.ic_share_unavailable;
            color = R.color.disabledDarkColor;
        }
        applyStyle(icon, color);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        int icon;
        int color;
        if (enabled) {
            icon = R.drawable.ic_share;
            color = R.color.textColorPrimary;
        } else {
            icon = R.drawable.ic_share_unavailable;
            color = R.color.disabledDarkColor;
        }
        applyStyle(icon, color);
    }

    /**
     * The icon is placed in the start slot, and the gap between icon and text is the margin16
     * dimension converted to pixels.
     */
    public final void applyStyle(int iconId, int colorId) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0);
        setCompoundDrawablePadding(getContext().getResources().getDimensionPixelSize(R.dimen.margin16));
        setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

}
