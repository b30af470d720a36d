package com.VelriBex.controllers;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import butterknife.BindView;

import app.highlight.model.Highlight;
import app.highlight.model.HighlightType;
import app.listeners.HighlightListController;
import app.highlight.media.CouponConfig;

import f.b.a.l_2;

import io.realm.RealmFieldType;
import io.realm.RealmQuery;

import java.util.List;

import app.trip.f_2;
import app.trip.h0;
import app.trip.i0;
import app.trip.k0;
import app.trip.w;

import m.m.c.j_2;

/**
 * Lists COUPON highlights, leaving out the gift coupon with id C000 unless the gift coupon is
 * active.
 */
public final class CouponsController extends HighlightListController {
    @BindView public LinearLayout container;

    @Override
    public int getLayoutId() {
        return 2131492902;
    }

    @Override
    public LinearLayout getContainer() {
        LinearLayout container = this.container;
        if (container != null) {
            return container;
        } else {
            j_2.j("container");
            throw null;
        }
    }

    @Override
    public int getItemHeightRes() {
        return 2131099744;
    }

    @Override
    public int getItemBottomMarginRes() {
        return 2131100014;
    }

    public CouponsController() {
        super("coupons_overview");
    }

    @Override
    public List<Highlight> loadHighlights(Context context) {
        j_2.e(context, "context");
        w realm = this.getRealm();

        j_2.e(context, "context");
        j_2.e(context, "context");

        SharedPreferences preferences = context.getSharedPreferences("com.VelriBex.SystemConfiguration", 0);
        j_2.d(preferences, "context.getSharedPrefere\u2026CES_CONFIG, MODE_PRIVATE)");

        preferences.getBoolean("DID_ACHIEVED_MASTER_BADGE_GIFT", false);
        HighlightType type = HighlightType.COUPON;

        j_2.e(realm, "$this$getCouponsOverview");
        boolean showGiftCoupon = CouponConfig.isGiftCouponActive();
        // Unfiltered result, returned unchanged while the gift coupon is active.
        i0 highlights = l_2.i_2.J0(realm, type);

        if (!showGiftCoupon) {
            // Excludes the gift coupon by matching its id case-sensitively.
            RealmQuery query = highlights.c();
            f_2 casing = f_2.SENSITIVE;
            query.b.a();
            h0 querySchema = query.d;
            RealmFieldType[] types = {RealmFieldType.STRING};
            h0 schema = (k.b.l_2) querySchema;
            k.b.s0.u.c fieldDescriptor = k.b.s0.u.c.d(new k0(schema.a), schema.c, "id", types);
            // Only multi-field link paths reject insensitive matching; id is a direct field and
            // casing is SENSITIVE.
            if (fieldDescriptor.a.size() > 1 && !casing.d) {
                throw new IllegalArgumentException("Link queries cannot be case insensitive - coming soon.");
            }
            // Matching is case-sensitive, so an id such as c000 is not treated as the gift coupon.
            query.c_3.f(fieldDescriptor.e(), fieldDescriptor.f(), "C000", casing);
            highlights = query.e();

            j_2.d(highlights, "getHighlights(HighlightT\u2026GIFT_COUPON_ID).findAll()");
        }

        return highlights;
    }

}
