package app.listeners;

import com.VelriBex.controllers.HighlightsController;
import com.VelriBex.controllers.LocationRequestController;
import com.github.florent37.runtimepermission.PermissionResult;
import com.github.florent37.runtimepermission.callbacks.AcceptedCallback;

public final class LocationRequestRouteCallback implements AcceptedCallback {
    public final LocationRequestController controller;

    public LocationRequestRouteCallback(LocationRequestController locationRequestController) {
        this.controller = locationRequestController;
    }

    @Override
    public final void onAccepted(PermissionResult result) {
        // The route result is never read. The highlights screen is pushed first, and only then is
        // the controller popped from its router.
        controller.pushWithTag(new HighlightsController(controller.getArgs()),
                "com.VelriBex.HIGHLIGHTS_ROUTER_TAG");
        controller.getRouter().popController(controller);
    }
}
