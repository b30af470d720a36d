package app.listeners;

import com.VelriBex.controllers.HighlightsController;
import com.VelriBex.controllers.LocationRequestController;

public final class LocationRequestRouteCallback implements d.h.a.a.d.e_2 {
    public final LocationRequestController controller;

    public LocationRequestRouteCallback(LocationRequestController locationRequestController) {
        this.controller = locationRequestController;
    }

    @Override
    public final void a(d.h.a.a.b result) {
        LocationRequestController locationRequestController = this.controller;
        // The route result is never read. The highlights screen is pushed first, and only then is
        // the controller passed to m_3.w.
        locationRequestController.pushChildController(new HighlightsController(locationRequestController.N),
                "com.VelriBex.HIGHLIGHTS_ROUTER_TAG");
        locationRequestController.m_3.w(locationRequestController);
    }
}
