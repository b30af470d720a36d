/*
 * Grants the partner coupon reward only when a remote config flag is on. When it is on, the master
 * badge gift is recorded in private shared preferences and the highlight with key "C000" is marked
 * visited inside a Realm transaction. One stateless transaction instance is reused for every call.
 */
package app.highlight.media;

import android.content.Context;
import android.content.SharedPreferences;

import app.highlight.model.Highlight;
import app.common.util.Extensions;

import io.realm.Realm;

public final class CouponConfig {

    public static final class MarkCouponVisitedTransaction implements Realm.Transaction {

        @Override
        public final void execute(Realm realm) {
            // If no "C000" highlight is stored, the transaction does nothing instead of failing.
            Highlight highlight = Extensions.Functions.findHighlightById(realm, "C000");
            if (highlight != null) {
                highlight.setVisited(true);
            }
        }

        public static final MarkCouponVisitedTransaction instance = new MarkCouponVisitedTransaction();
    }

    public static final boolean isPartnerCouponActive() {
        return RemoteConfigHolder.remoteConfig.getBoolean("IS_LINDT_COUPON_ACTIVE");
    }

    public static final void applyMasterBadgeGift(Context context, Realm realm) {
        if (isPartnerCouponActive()) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("com.VelriBex.SystemConfiguration",
                    Context.MODE_PRIVATE);
            // apply() writes the preference asynchronously and apart from Realm, so a failure of
            // the transaction below does not undo this flag.
            sharedPreferences.edit().putBoolean("DID_ACHIEVED_MASTER_BADGE_GIFT", true).apply();
            Realm.Transaction transaction = CouponConfig.MarkCouponVisitedTransaction.instance;

            realm.executeTransaction(transaction);
        }
    }
}
