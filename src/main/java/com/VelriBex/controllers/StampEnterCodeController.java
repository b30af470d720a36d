/*
 * Lets the user type a stamp's validation code and redeems the stamp as soon as the typed text
 * matches it. The constructor reads the stamp id from the bundle, setupViews loads the stamp from
 * Realm and caches its code, wires the delete button and focuses the field so the keyboard comes
 * up, and onTextChanged checks every edit against the cached code. On a match it locks the field,
 * shows the check icon, stamps the record in a Realm transaction, logs a redeem event and opens
 * either the badge screen or the stamp's received screen. onDetach hides the keyboard again.
 */
package com.VelriBex.controllers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.common.util.Extensions;
import app.highlight.media.CouponConfig;
import app.highlight.model.Highlight;
import app.highlight.model.HighlightType;

import butterknife.BindView;

import com.VelriBex.R;
import com.bluelinelabs.conductor.RouterTransaction;

import kotlin.text.StringsKt;

/**
 * This controller enables users to enter a stamp code
 */
public final class StampEnterCodeController extends BaseController implements TextWatcher {

   /**
    * The textview from the layout.
    */
   @BindView(R.id.enter_code_edittext)
   public AppCompatTextView editText;

   /**
    * The delete button from the layout.
    */
   @BindView(R.id.enter_code_delete_button)
   public ImageView deleteButton;

   /**
    * The icon shown once the entered code is correct.
    */
   @BindView(R.id.enter_code_correct_imageview)
   public ImageView correctIcon;

   /**
    * The stamp id from the creating Bundle
    */
   public final String stampId;
   /**
    * The stamp instance
    */
   public Highlight stamp;
   /**
    * Validation Code of the stamp.
    */
   public String validationCode;

   /**
    * Main Constructor for the controller.
    *
    * @param bundle The arguments
    */
   public StampEnterCodeController(Bundle bundle) {
      super("enter_stamp_code", bundle);
      // A missing id becomes the empty string, so stampId is never null and the later Realm lookup
      // always gets a value.
      String id = bundle.getString("com.VelriBex.STAMP_ID");
      stampId = id == null ? "" : id;
      // Stays empty until setupViews loads the stamp. A non-blank text can never equal the empty
      // string, so no input can redeem before then or when no stamp is found.
      validationCode = "";
   }

   @SuppressLint("ClickableViewAccessibility")
   @Override
   public void setupViews(View view) {
      super.setupViews(view);

      // When no stamp has this id, stamp is null and the null checks below skip the stamping and
      // log null id and type.
      stamp = Extensions.Functions.findHighlightById(this.getRealm(), stampId);
      String code = stamp != null ? stamp.getValidationCode() : null;
      validationCode = code != null ? code : "";

      deleteButton.setOnTouchListener((v, event) -> Extensions.Functions.handleTouchFeedback(deleteButton, deleteButton, v, event));

      editText.addTextChangedListener(this);
      // The keyboard request is posted so it runs after the current focus change has finished. It
      // only runs on gaining focus and only when the activity and its input service are both
      // available.
      editText.setOnFocusChangeListener((v, hasFocus) -> editText.post(() -> {
         if (hasFocus) {
            Activity activity = getActivity();
            Object service = activity != null ? activity.getSystemService(Context.INPUT_METHOD_SERVICE) : null;
            InputMethodManager imm = service instanceof InputMethodManager ? (InputMethodManager) service : null;
            if (imm != null) {
               imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
         }
      }));
      // The focus listener is added first, so this request fires it and raises the keyboard when
      // the screen opens.
      editText.requestFocus();
   }

   @Override
   public void onDetach(@NonNull View view) {
      super.onDetach(view);

      Activity activity = getActivity();
      Object service = activity != null ? activity.getSystemService(Context.INPUT_METHOD_SERVICE) : null;
      InputMethodManager imm = service instanceof InputMethodManager ? (InputMethodManager) service : null;
      if (imm != null) {
         // Uses the token of the view being detached, so the keyboard opened for this screen does
         // not stay up after leaving it.
         imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
   }

   @Override
   public int getLayoutId() {
      return R.layout.controller_enter_stamp_code;
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {

   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
      boolean isEmpty = s == null || StringsKt.isBlank(s);
      // Blank or null text hides the delete button; any visible character shows it.
      deleteButton.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

      // Exact, case-sensitive match on the whole, non-blank text; String.valueOf turns a null text
      // into the four characters "null".
      if (!isEmpty && String.valueOf(s).equals(validationCode)) {
         // Disabling the field ends further typing once the code is accepted, and the delete
         // button is hidden with it.
         editText.setEnabled(false);
         deleteButton.setVisibility(View.GONE);
         correctIcon.setVisibility(View.VISIBLE);

         // stampNow runs inside a write transaction, so any change it makes to the stored stamp is
         // committed together.
         getRealm().executeTransaction(realm -> {
            if (stamp != null) {
               stamp.stampNow();
            }
         });

         Bundle bundle = new Bundle();
         bundle.putString("highlight_id", stamp != null ? stamp.getId() : null);
         HighlightType type = stamp != null ? stamp.highlightType() : null;
         bundle.putString("highlight_type", type != null ? type.code : null);
         // The analytics bundle carries the stamp id and its type code under fixed keys for the
         // redeem event.
         trackEvent("redeem_stamp", bundle);

         Activity activity = getActivity();

         // Navigation needs an attached activity; without one the stamp is still recorded but the
         // screen stays as it is.
         if (activity != null) {
            Bundle args = new Bundle();
            // This check comes after the write, so it reads the database as the transaction left
            // it.
            if (Extensions.Functions.isMasterBadgeEarned(getRealm())) {
               CouponConfig.applyMasterBadgeGift(activity, getRealm());
               args.putString("com.VelriBex.BADGE_ID", "MASTER_B");
               pushController(new BadgeReceivedController(args), true);
            } else {
               // The received screen gets the same stamp id this controller was opened with.
               args.putString("com.VelriBex.STAMP_ID", stampId);
               StampDetailReceivedController controller = new StampDetailReceivedController(args);
               pushTransaction(RouterTransaction.with(controller), true, true);
            }
         }
      }
   }

   @Override
   public void afterTextChanged(Editable s) {

   }
}
