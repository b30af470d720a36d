/*
 * Realm transaction that calls stampNow on the highlight held by a coupon detail controller. Realm
 * runs execute inside a write transaction, so the change made by stampNow is persisted when the
 * transaction commits.
 */
package app.listeners.highlight;

import app.highlight.model.Highlight;

import com.VelriBex.controllers.highlights.CouponDetailController;

import io.realm.Realm;

public final class RedeemCouponTransaction implements Realm.Transaction {
    public final CouponDetailController controller;

    public RedeemCouponTransaction(CouponDetailController couponDetailController) {
        this.controller = couponDetailController;
    }

    @Override
    public final void execute(Realm realm) {
        // The highlight is read when the callback runs, not when it is built. If it is null,
        // nothing is stamped.
        Highlight highlight = this.controller.highlight;
        if (highlight != null) {
            highlight.stampNow();
        }
    }
}
