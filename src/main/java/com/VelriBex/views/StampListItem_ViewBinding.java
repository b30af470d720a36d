/*
 * Binds a StampListItem's title, image and share button, and attaches a debounced click listener
 * to the share view that shares an image whose name is built from the row's stampId. unbind clears
 * the three fields and detaches the listener, and throws if it is called a second time.
 */
package com.VelriBex.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.VelriBex.R;

import app.highlight.media.ImageShareHelper;

import butterknife.internal.Utils;

import java.util.Arrays;
import java.util.Locale;

public final class StampListItem_ViewBinding implements Unbinder {
  public StampListItem target;

  public View shareView;

  public StampListItem_ViewBinding(final StampListItem target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.stampTitle, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.stampImage, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onShareClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ShareButton.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
            // stampId is read at tap time, so the id from the latest setStamp call is used; a null
            // id makes the tap do nothing.
            String stampId = target.stampId;
            if (stampId != null) {
                Context context = clicked.getContext();
                // Example: stampId "ABC" gives the name "img_stamp_abc". Lowercasing uses a fixed
                // locale, so the name does not depend on the device's language setting.
                String format = String.format("img_stamp_%s", Arrays.copyOf(
                        new Object[]{stampId.toLowerCase(Locale.GERMAN)}, 1));
                ImageShareHelper.shareRawImage(context, format);
            }
        }
    });
  }

  @Override
  public void unbind() {
    StampListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image = null;
    target.share = null;

    shareView.setOnClickListener(null);
    shareView = null;
  }
}
