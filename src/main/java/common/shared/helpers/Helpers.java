/*
 * Counts unlocked badges in a Realm for the app's badge logic, such as the master-badge threshold
 * in Extensions.
 */
package common.shared.helpers;

import app.highlight.model.Highlight;

import io.realm.Realm;

/**
 * The app's shared helper functions.
 */
public final class Helpers {

    public static final class Functions {

        /**
         * A badge is unlocked once its highlight has been marked as been there.
         */
        public static long getNumberOfUnlockedBadges(Realm realm) {
            // A row counts only when both its badge type and its redeem date are set; a redeemed
            // highlight without a badge type is not counted.
            return realm.where(Highlight.class).isNotNull("rawBadgeType").isNotNull("redeemDate").count();
        }
    }
}
