package com.VelriBex.controllers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.VelriBex.MainActivity;

import f.b.a.l;

public final class MenuController extends BaseController {
    @BindView
    public TextView beenTheresButton;

    @BindView
    public TextView badgesButton;

    @BindView
    public ImageView closeButton;

    @BindView
    public TextView couponsButton;

    @BindView
    public TextView guideButton;

    @BindView
    public TextView imprintButton;

    @BindView
    public TextView stampsButton;

    public MenuController() {
        super("menu", null);
    }

    @Override
    public int getLayoutId() {
        return 2131492908;
    }

    @Override
    public void setupViews(View view) {
        super.setupViews(view);
        // On this channel only the label of the imprint button changes. Its click target stays the
        // same.
        if (MainActivity.isTencentChannel()) {
            TextView textView = this.imprintButton;
            textView.setText("联系我们");
        }
        // Each lambda captures a local copy of its view, not the field. The listener therefore
        // keeps its view after unbind sets the fields to null. All fields must already be bound
        // here, because none is null-checked.
        View closeButton = this.closeButton;
        closeButton.setOnTouchListener((v, event) -> l.i.u1(closeButton, closeButton, v, event));
        View guideButton = this.guideButton;
        guideButton.setOnTouchListener((v, event) -> l.i.u1(guideButton, guideButton, v, event));
        View couponsButton = this.couponsButton;
        couponsButton.setOnTouchListener((v, event) -> l.i.u1(couponsButton, couponsButton, v, event));
        View beenTheresButton = this.beenTheresButton;
        beenTheresButton.setOnTouchListener((v, event) -> l.i.u1(beenTheresButton, beenTheresButton, v, event));
        View badgesButton = this.badgesButton;
        badgesButton.setOnTouchListener((v, event) -> l.i.u1(badgesButton, badgesButton, v, event));
        View stampsButton = this.stampsButton;
        stampsButton.setOnTouchListener((v, event) -> l.i.u1(stampsButton, stampsButton, v, event));
        View imprintButton = this.imprintButton;
        imprintButton.setOnTouchListener((v, event) -> l.i.u1(imprintButton, imprintButton, v, event));
    }
}
