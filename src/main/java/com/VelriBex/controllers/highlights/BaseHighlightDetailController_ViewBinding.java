/*
 * Binds the shared views of a highlight detail screen onto a BaseHighlightDetailController and
 * wires up the been-there button. A debounced click passes the controller's current highlight and
 * the button's context to onHighlightClick, and long clicks are swallowed. unbind clears the
 * target reference first, so a repeated call throws. It then nulls every bound field, detaches
 * both listeners and finally lets the base binding clear its own fields.
 */
package com.VelriBex.controllers.highlights;

import com.VelriBex.R;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.VelriBex.controllers.BaseController_ViewBinding;
import com.VelriBex.views.HighlightDetailBadge;
import com.VelriBex.views.RedeemButton;
import com.facebook.drawee.view.SimpleDraweeView;

import app.highlight.model.Highlight;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseHighlightDetailController_ViewBinding extends BaseController_ViewBinding {
  public BaseHighlightDetailController target;

  /**
   * Kept so that unbind() can remove the listeners after the target's fields have been nulled.
   */
  public View beenThereView;

  public BaseHighlightDetailController_ViewBinding(final BaseHighlightDetailController target,
      View source) {
    super(target, source);

    this.target = target;

    target.imageTitle = Utils.findRequiredViewAsType(source, R.id.highlight_detail_image_title, "field 'imageTitle'", TextView.class);
    target.imageSubtitle = Utils.findRequiredViewAsType(source, R.id.highlight_detail_image_subtitle, "field 'imageSubtitle'", TextView.class);
    target.detailImage = Utils.findRequiredViewAsType(source, R.id.highlight_detail_image, "field 'detailImage'", SimpleDraweeView.class);
    View view;
    // If the layout has no such button, the lookup throws with this description in its message.
    // The same view is then cast into the field, kept for unbind and given both listeners.
    view = Utils.findRequiredView(source, R.id.highlight_been_there, "field 'beenThereButton', method 'onBeenThereClick', and method 'onLongClick'");
    target.beenThereButton = Utils.castView(view, R.id.highlight_been_there, "field 'beenThereButton'", RedeemButton.class);
    beenThereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The highlight is read when the click happens, not when the views are bound, so a
        // highlight assigned after binding is still used. If no highlight is set, the click does
        // nothing.
        Highlight highlight = target.highlight;
        if (highlight != null) {
          Context context = view.getContext();
          target.onHighlightClick(highlight, context);
        }
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      // Long clicks are consumed without further action.
      @Override
      public boolean onLongClick(View view) {
        return true;
      }
    });
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.highlight_detail_button_container, "field 'buttonContainer'", ConstraintLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.highlight_detail_linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.badgeContainer = Utils.findRequiredViewAsType(source, R.id.highlight_detail_badge_container, "field 'badgeContainer'", HighlightDetailBadge.class);
  }

  @Override
  public void unbind() {
    BaseHighlightDetailController target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imageTitle = null;
    target.imageSubtitle = null;
    target.detailImage = null;
    target.beenThereButton = null;
    target.buttonContainer = null;
    target.linearLayout = null;
    target.badgeContainer = null;

    // The listeners are removed through the kept view because target.beenThereButton was set to
    // null just above.
    beenThereView.setOnClickListener(null);
    beenThereView.setOnLongClickListener(null);
    beenThereView = null;

    // This runs last, so the base binding clears its fields after this subclass has cleared its
    // own.
    super.unbind();
  }
}
