/*
 * Runs once the runtime permission request is accepted. It pushes a highlights screen onto the
 * select-direction controller under the highlights router tag, building that screen from the
 * bundle stored at construction.
 */
package app.listeners;

import android.os.Bundle;

import com.github.florent37.runtimepermission.PermissionResult;
import com.github.florent37.runtimepermission.callbacks.AcceptedCallback;

import com.VelriBex.controllers.HighlightsController;
import com.VelriBex.controllers.SelectDirectionController;

public final class SelectDirectionRouteCallback implements AcceptedCallback {
    public final Bundle bundle;
    public final SelectDirectionController controller;

    public SelectDirectionRouteCallback(SelectDirectionController selectDirectionController, Bundle bundle) {
        this.controller = selectDirectionController;
        this.bundle = bundle;
    }

    @Override
    public final void onAccepted(PermissionResult result) {
        // Unlike the location-request callback, this one does not pop its own controller.
        controller.pushWithTag(
                new HighlightsController(bundle),
                "com.VelriBex.HIGHLIGHTS_ROUTER_TAG");
    }
}
