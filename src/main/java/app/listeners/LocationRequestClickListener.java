package app.listeners;

import android.view.View;

import app.highlight.event.PrivacyPolicyClickEvent;

import com.VelriBex.controllers.LocationRequestController;

import app.common.util.Extensions;

/**
 * Each click builds a new PrivacyPolicyClickEvent and hands it, together with the controller's getActivity() result, to
 * Extensions.Functions.dispatchAction.
 */
public final class LocationRequestClickListener implements View.OnClickListener {
    public final LocationRequestController controller;

    public LocationRequestClickListener(LocationRequestController locationRequestController) {
        this.controller = locationRequestController;
    }

    @Override
    public final void onClick(View view) {
        Extensions.Functions.dispatchAction(this.controller.getActivity(), new PrivacyPolicyClickEvent());
    }
}
