package app.common.util;

import app.highlight.model.Highlight;
import app.highlight.model.HighlightType;
import app.highlight.model.Trip;

import common.shared.helpers.Helpers;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * The app's lookups in its database.
 */
public final class Extensions {

    public static final class Functions {

        /**
         * The trip with this id, or null when there is none.
         */
        public static Trip findTripById(Realm realm, String tripId) {
            return realm.where(Trip.class).equalTo("id", tripId).findFirst();
        }

        /**
         * The highlight with this id, or null when there is none.
         */
        public static Highlight findHighlightById(Realm realm, String highlightId) {
            return realm.where(Highlight.class).equalTo("id", highlightId).findFirst();
        }

        public static RealmResults<Highlight> findHighlightsByType(Realm realm, HighlightType type) {
            return realm.where(Highlight.class).equalTo("rawType", type.code).findAll();
        }

        /**
         * The master badge counts as earned from 8 unlocked badges upward.
         */
        public static boolean isMasterBadgeEarned(Realm realm) {
            return Helpers.Functions.getNumberOfUnlockedBadges(realm) >= 8L;
        }
    }
}
