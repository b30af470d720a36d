/*
 * Binds the three views of StampEnterCodeController from the layout and makes a tap on the delete
 * button clear the text. Clearing the text goes through the controller's TextWatcher, which then
 * hides the delete button again. unbind nulls the controller's view fields and removes the click
 * listener, and calling it a second time throws.
 */
package com.VelriBex.controllers;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.VelriBex.R;

public final class StampEnterCodeController_ViewBinding extends BaseController_ViewBinding {
  /**
   * Set to null by unbind, which makes a second unbind detectable.
   */
  public StampEnterCodeController target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  public View deleteButtonView;

  @UiThread
  public StampEnterCodeController_ViewBinding(final StampEnterCodeController target, View source) {
    super(target, source);

    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.enter_code_edittext, "field 'editText'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.enter_code_delete_button, "field 'deleteButton' and method 'onDeleteClick'");
    target.deleteButton = Utils.castView(view, R.id.enter_code_delete_button, "field 'deleteButton'", ImageView.class);
    deleteButtonView = view;
    // The debouncing listener drops rapid repeated taps before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Setting empty text fires onTextChanged with a blank value, which hides the delete
        // button.
        target.editText.setText("");
      }
    });
    target.correctIcon = Utils.findRequiredViewAsType(source, R.id.enter_code_correct_imageview, "field 'correctIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    StampEnterCodeController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.deleteButton = null;
    target.correctIcon = null;

    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;

    super.unbind();
  }
}
