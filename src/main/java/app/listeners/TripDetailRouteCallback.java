/*
 * Permission-accepted callback that pushes a highlights screen onto the trip detail controller
 * under the highlights router tag, building that screen from the bundle captured at construction.
 */
package app.listeners;

import android.os.Bundle;

import com.github.florent37.runtimepermission.PermissionResult;
import com.github.florent37.runtimepermission.callbacks.AcceptedCallback;

import com.VelriBex.controllers.HighlightsController;
import com.VelriBex.controllers.TripDetailController;

public final class TripDetailRouteCallback implements AcceptedCallback {
    public final Bundle bundle;
    public final TripDetailController controller;

    public TripDetailRouteCallback(TripDetailController tripDetailController, Bundle bundle) {
        this.controller = tripDetailController;
        this.bundle = bundle;
    }

    @Override
    public final void onAccepted(PermissionResult result) {
        // The permission result is not read, and the trip detail controller is not popped here.
        controller.pushWithTag(
                new HighlightsController(bundle),
                "com.VelriBex.HIGHLIGHTS_ROUTER_TAG");
    }
}
