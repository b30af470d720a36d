/*
 * Connects MenuController's layout to its fields and click actions. For each of the seven menu
 * views, the constructor finds it, assigns it to the controller, keeps its own reference and
 * attaches a debouncing click listener. Close goes back through the router, the guide entry
 * dispatches OpenTripsEvent through the activity, and the other four push a new controller. unbind
 * undoes all of this and may run only once; afterwards the controller's view fields are null.
 */
package com.VelriBex.controllers;

import com.VelriBex.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.highlight.event.OpenTripsEvent;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.common.util.Extensions;

public final class MenuController_ViewBinding extends BaseController_ViewBinding {
    /**
     * This is non-null from construction until unbind, and unbind uses null here to detect a
     * second call.
     */
    public MenuController boundController;
    /**
     * These references are kept apart from the controller's fields so unbind can still remove
     * listeners after those fields are nulled.
     */
    public View guideButtonView;
    public View imprintButtonView;
    public View closeButtonView;
    public View stampsButtonView;
    public View beenTheresButtonView;
    public View badgesButtonView;
    public View couponsButtonView;

    public MenuController_ViewBinding(MenuController target, View source) {
        super(target, source);
        this.boundController = target;
        // findRequiredView throws, quoting the description string, if the id is missing from the
        // layout. castView does the same if the view is not an ImageView, so a layout mismatch
        // fails at bind time instead of leaving a null.
        View view = Utils.findRequiredView(source, R.id.menu_close, "field 'closeButton' and method 'onCloseClick'");
        target.closeButton = Utils.castView(view, R.id.menu_close, "field 'closeButton'", ImageView.class);
        this.closeButtonView = view;
        // The debouncing listener ignores a rapid second tap, so a double tap does not pop twice
        // or push two controllers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This leaves the menu through the router's back handling and pushes nothing.
                target.getRouter().handleBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_guide, "field 'guideButton' and method 'onGuideClick'");
        target.guideButton = Utils.castView(view, R.id.menu_guide, "field 'guideButton'", TextView.class);
        this.guideButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the other entries, this sends an event through the activity instead of
                // pushing on this controller's router.
                Extensions.Functions.dispatchAction(target.getActivity(), new OpenTripsEvent());
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_coupons, "field 'couponsButton' and method 'onCouponsClick'");
        target.couponsButton = Utils.castView(view, R.id.menu_coupons, "field 'couponsButton'", TextView.class);
        this.couponsButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A new controller instance is created on every click.
                target.pushController(new CouponsController());
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_been_there, "field 'beenTheresButton' and method 'onBeenTheresClick'");
        target.beenTheresButton = Utils.castView(view, R.id.menu_been_there, "field 'beenTheresButton'", TextView.class);
        this.beenTheresButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pushController(new BeenTheresController());
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_badges, "field 'badgesButton' and method 'onBadgesClick'");
        target.badgesButton = Utils.castView(view, R.id.menu_badges, "field 'badgesButton'", TextView.class);
        this.badgesButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pushController(new BadgesController());
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_stamps, "field 'stampsButton' and method 'onStampsClick'");
        target.stampsButton = Utils.castView(view, R.id.menu_stamps, "field 'stampsButton'", TextView.class);
        this.stampsButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pushController(new StampsController());
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_imprint, "field 'imprintButton' and method 'onImprintClick'");
        target.imprintButton = Utils.castView(view, R.id.menu_imprint, "field 'imprintButton'", TextView.class);
        this.imprintButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pushController(new ImprintController());
            }
        });
    }

    @Override
    public void unbind() {
        MenuController target = this.boundController;
        if (target == null) {
            // Reaching this means unbind already ran, because boundController is cleared first on
            // the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.boundController = null;
        target.closeButton = null;
        target.guideButton = null;
        target.couponsButton = null;
        target.beenTheresButton = null;
        target.badgesButton = null;
        target.stampsButton = null;
        target.imprintButton = null;
        // Removing each anonymous listener drops its captured reference to target, so the views no
        // longer keep the unbound controller reachable.
        this.closeButtonView.setOnClickListener(null);
        this.closeButtonView = null;
        this.guideButtonView.setOnClickListener(null);
        this.guideButtonView = null;
        this.couponsButtonView.setOnClickListener(null);
        this.couponsButtonView = null;
        this.beenTheresButtonView.setOnClickListener(null);
        this.beenTheresButtonView = null;
        this.badgesButtonView.setOnClickListener(null);
        this.badgesButtonView = null;
        this.stampsButtonView.setOnClickListener(null);
        this.stampsButtonView = null;
        this.imprintButtonView.setOnClickListener(null);
        this.imprintButtonView = null;
        // Base-class bindings are released last, after this class's own fields.
        super.unbind();
    }
}
