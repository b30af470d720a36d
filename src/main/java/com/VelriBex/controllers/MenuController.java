/*
 * Adds touch feedback to the menu screen. When MainActivity.isTencentChannel() is true, setupViews
 * first relabels imprintButton with a fixed Chinese string. It then gives each of the seven bound
 * views a touch listener that forwards to Extensions.Functions.handleTouchFeedback. Click actions,
 * and the fields used here, are set up by MenuController_ViewBinding.
 */
package com.VelriBex.controllers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.VelriBex.MainActivity;
import com.VelriBex.R;

import app.common.util.Extensions;

public final class MenuController extends BaseController {
    @BindView(R.id.menu_been_there)
    public TextView beenTheresButton;

    @BindView(R.id.menu_badges)
    public TextView badgesButton;

    @BindView(R.id.menu_close)
    public ImageView closeButton;

    @BindView(R.id.menu_coupons)
    public TextView couponsButton;

    @BindView(R.id.menu_guide)
    public TextView guideButton;

    @BindView(R.id.menu_imprint)
    public TextView imprintButton;

    @BindView(R.id.menu_stamps)
    public TextView stampsButton;

    public MenuController() {
        // There is no saved bundle, because the menu takes no arguments.
        super("menu", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.controller_menu;
    }

    @Override
    public void setupViews(View view) {
        super.setupViews(view);
        // Only the label changes, so a tap on the imprint entry still pushes ImprintController
        // through the binding.
        if (MainActivity.isTencentChannel()) {
            TextView textView = this.imprintButton;
            textView.setText("联系我们");
        }
        // Each field is copied to a local so the lambda captures an effectively final view. The
        // same view is passed twice along with the touched view and the event, and the helper's
        // return value tells Android whether the touch was consumed.
        View closeButton = this.closeButton;
        closeButton.setOnTouchListener((v, event) -> Extensions.Functions.handleTouchFeedback(closeButton, closeButton, v, event));
        View guideButton = this.guideButton;
        guideButton.setOnTouchListener((v, event) -> Extensions.Functions.handleTouchFeedback(guideButton, guideButton, v, event));
        View couponsButton = this.couponsButton;
        couponsButton.setOnTouchListener((v, event) -> Extensions.Functions.handleTouchFeedback(couponsButton, couponsButton, v, event));
        View beenTheresButton = this.beenTheresButton;
        beenTheresButton.setOnTouchListener((v, event) -> Extensions.Functions.handleTouchFeedback(beenTheresButton, beenTheresButton, v, event));
        View badgesButton = this.badgesButton;
        badgesButton.setOnTouchListener((v, event) -> Extensions.Functions.handleTouchFeedback(badgesButton, badgesButton, v, event));
        View stampsButton = this.stampsButton;
        stampsButton.setOnTouchListener((v, event) -> Extensions.Functions.handleTouchFeedback(stampsButton, stampsButton, v, event));
        View imprintButton = this.imprintButton;
        imprintButton.setOnTouchListener((v, event) -> Extensions.Functions.handleTouchFeedback(imprintButton, imprintButton, v, event));
    }
}
