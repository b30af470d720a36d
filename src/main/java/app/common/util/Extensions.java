/*
 * Static helpers shared by the app's screens, with no state of their own: events go out as
 * in-process broadcasts, views get a dimming press feedback, layouts are inflated into a container
 * and then bound by ButterKnife, and Realm lookups run on whatever instance the caller passes.
 * Results are live Realm objects tied to that instance, so callers use them on its thread while it
 * is open.
 */
package app.common.util;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.highlight.event.AppEvent;
import app.highlight.model.Highlight;
import app.highlight.model.HighlightType;
import app.highlight.model.Trip;

import butterknife.ButterKnife;

import common.shared.helpers.Helpers;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * The app's event dispatch, touch feedback and lookups in its database.
 */
public final class Extensions {

    public static final class Functions {

        /**
         * Sends the event as a local broadcast of the app's action; the EventBus of the resumed
         * activity and of each attached controller receives it.
         */
        public static void dispatchAction(Context context, AppEvent action) {
            // Only receivers registered with LocalBroadcastManager for this exact action string
            // get the event, which they read from the extra below; the broadcast never leaves the
            // process.
            Intent intent = new Intent("com.VelriBex.GTToS_ACTION");
            intent.putExtra("com.VelriBex.GTToS_ACTION_DATA", action);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        /**
         * Touch feedback: the view dims while pressed. Returns false, so the click still happens.
         */
        public static boolean handleTouchFeedback(View view, View pressedView, View touchedView, MotionEvent event) {
            // Only the press and its end change the alpha. ACTION_MOVE and other actions fall
            // through, so the view stays dimmed while the finger moves.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    view.setAlpha(0.5f);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    view.setAlpha(1f);
                    break;
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs and performs the click.
            return false;
        }

        /**
         * Gives a pressable view the same touch feedback.
         */
        public static void addTouchFeedback(View view, View pressedView) {
            // A view holds a single touch listener, so this replaces any listener set before.
            view.setOnTouchListener((touchedView, event) -> handleTouchFeedback(view, pressedView, touchedView, event));
        }

        /**
         * Inflates the layout into the view and binds the view's fields through its *_ViewBinding.
         */
        public static void inflateAndBind(ViewGroup view, int layoutId) {
            LayoutInflater.from(view.getContext()).inflate(layoutId, view, true);
            // Binding must come after inflation: a required binding such as
            // ProgressIndicator_ViewBinding throws when its view id is not yet in the hierarchy.
            ButterKnife.bind(view);
        }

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

        /**
         * Matches on the type's code as stored in rawType; findAll gives live results that are
         * empty, not null, when no highlight has that type.
         */
        public static RealmResults<Highlight> findHighlightsByType(Realm realm, HighlightType type) {
            return realm.where(Highlight.class).equalTo("rawType", type.code).findAll();
        }

        /**
         * The master badge counts as earned from 8 unlocked badges upward.
         */
        public static boolean isMasterBadgeEarned(Realm realm) {
            // For example, 7 unlocked badges give false, and 8 or more give true.
            return Helpers.Functions.getNumberOfUnlockedBadges(realm) >= 8L;
        }
    }
}
