package app.listeners.highlight;

import app.highlight.model.Highlight;

import com.VelriBex.controllers.highlights.CouponDetailController;

import app.trip.w;

public final class CouponRealmCallback implements w.a {
    public final CouponDetailController controller;

    public CouponRealmCallback(CouponDetailController couponDetailController) {
        this.controller = couponDetailController;
    }

    @Override
    public final void a(w realm) {
        // The highlight is read when the callback runs, not when it is built. If it is null,
        // nothing is stamped.
        Highlight highlight = this.controller.highlight;
        if (highlight != null) {
            highlight.stampNow();
        }
    }
}
