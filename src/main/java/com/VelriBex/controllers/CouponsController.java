/*
 * Coupon list screen built on HighlightListController. It supplies the bound container plus the
 * item height and margin resources, and loadHighlights returns coupon highlights from the
 * controller's Realm. The C000 coupon is kept only when DID_ACHIEVED_MASTER_BADGE_GIFT is true and
 * CouponConfig reports the partner coupon active; otherwise a further query filters it out.
 */
package com.VelriBex.controllers;

import app.common.util.Extensions;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.VelriBex.R;

import app.highlight.model.Highlight;
import app.highlight.model.HighlightType;
import app.listeners.HighlightListController;
import app.highlight.media.CouponConfig;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CouponsController extends HighlightListController {
    @BindView(R.id.coupon_container) public LinearLayout container;

    @Override
    public int getLayoutId() {
        return R.layout.controller_coupons;
    }

    @Override
    public LinearLayout getContainer() {
        LinearLayout container = this.container;
        if (container != null) {
            return container;
        } else {
            // Called before binding or after unbind, this throws instead of returning null.
            Intrinsics.throwUninitializedPropertyAccessException("container");
            throw null;
        }
    }

    @Override
    public int getItemHeightRes() {
        return R.dimen.coupons_height;
    }

    @Override
    public int getItemBottomMarginRes() {
        return R.dimen.standard_margin_small;
    }

    public CouponsController() {
        super("coupons_overview");
    }

    @Override
    public List<Highlight> loadHighlights(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // getRealm opens the default Realm through RealmFactory on first use, then reuses it.
        Realm realm = this.getRealm();

        Intrinsics.checkNotNullParameter(context, "context");

        // The preferences are read on every load, so a changed flag takes effect the next time the
        // list loads.
        SharedPreferences preferences = context.getSharedPreferences("com.VelriBex.SystemConfiguration", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere\u2026CES_CONFIG, MODE_PRIVATE)");

        // A missing key counts as false, which hides the gift coupon.
        boolean giftAchieved = preferences.getBoolean("DID_ACHIEVED_MASTER_BADGE_GIFT", false);
        HighlightType type = HighlightType.COUPON;

        Intrinsics.checkNotNullParameter(realm, "$this$getCouponsOverview");
        // Example: giftAchieved true but partner coupon inactive gives false, so the filtering
        // query runs.
        boolean showGiftCoupon = giftAchieved && CouponConfig.isPartnerCouponActive();
        RealmResults<Highlight> highlights = Extensions.Functions.findHighlightsByType(realm, type);

        if (!showGiftCoupon) {
            // Excludes the gift coupon by matching its id case-sensitively.
            RealmQuery<Highlight> query = highlights.where();
            // The query runs over the results already found, so only COUPON highlights remain.
            highlights = query.notEqualTo("id", "C000").findAll();

            Intrinsics.checkNotNullExpressionValue(highlights, "getHighlights(HighlightT\u2026GIFT_COUPON_ID).findAll()");
        }

        // Either branch returns Realm results, which stay tied to the controller's Realm.
        return highlights;
    }

}
