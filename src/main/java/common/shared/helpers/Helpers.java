package common.shared.helpers;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.highlight.event.AppEvent;
import app.highlight.model.Highlight;

import io.realm.Realm;

/**
 * The app's shared helper functions.
 */
public final class Helpers {

    public static final class Functions {

        /**
         * Sends the event as a local broadcast of the app's action; the EventBus of the resumed
         * activity and of each attached controller receives it.
         */
        public static void dispatchAction(Context context, AppEvent action) {
            Intent intent = new Intent("com.VelriBex.GTToS_ACTION");
            intent.putExtra("com.VelriBex.GTToS_ACTION_DATA", action);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        /**
         * Touch feedback: the view dims while pressed. Returns false, so the click still happens.
         */
        public static boolean handleTouch(View view, View pressedView, View touchedView, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    view.setAlpha(0.5f);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    view.setAlpha(1f);
                    break;
            }
            return false;
        }

        /**
         * A badge is unlocked once its highlight has been marked as been there.
         */
        public static long getNumberOfUnlockedBadges(Realm realm) {
            return realm.where(Highlight.class).isNotNull("rawBadgeType").isNotNull("redeemDate").count();
        }
    }
}
