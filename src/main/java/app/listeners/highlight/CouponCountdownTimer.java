/*
 * Counts down a coupon's remaining time. On each tick it writes minutes and seconds into the
 * controller's counter view, and when time runs out it asks the controller to update the counter.
 */
package app.listeners.highlight;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.VelriBex.controllers.highlights.CouponDetailController;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class CouponCountdownTimer extends CountDownTimer {
    public final CouponDetailController controller;

    public CouponCountdownTimer(CouponDetailController couponDetailController, long totalMillis, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.controller = couponDetailController;
    }

    @Override
    public void onFinish() {
        this.controller.updateCounter();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops partial seconds, so 125,400 ms becomes 125 s, shown as "2: 05": 2
        // minutes, then 125 minus 120 seconds padded to two digits.
        long seconds = millisUntilFinished / 1000;
        // Formats the remaining time as minutes and zero-padded seconds
        String format = String.format("%d: %02d", TimeUnit.SECONDS.toMinutes(seconds), TimeUnit.SECONDS.toSeconds(seconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(seconds)));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        // An unset counter view throws instead of skipping the update.
        TextView textView = controller.counterTime;
        if (textView != null) {
            textView.setText(format);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("counterTime");
            throw null;
        }
    }
}
