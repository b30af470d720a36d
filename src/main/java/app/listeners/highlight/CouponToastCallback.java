package app.listeners.highlight;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.highlight.model.Highlight;

import com.VelriBex.R;
import com.VelriBex.controllers.highlights.BaseHighlightDetailController;

import io.reactivex.functions.Consumer;

public final class CouponToastCallback implements Consumer<Boolean> {
    public final Highlight highlight;
    public final Context context;
    public final BaseHighlightDetailController controller;

    public CouponToastCallback(BaseHighlightDetailController baseHighlightDetailController, Highlight highlight, Context context) {
        this.controller = baseHighlightDetailController;
        this.highlight = highlight;
        this.context = context;
    }

    @Override
    public void accept(Boolean result) {
        // False shows an error toast and true starts redemption. A null result
        // fails on unboxing.
        if (!result) {
            View view = controller.getView();
            // The toast gets a null context if the controller has no view yet.
            Toast.makeText(view != null ? view.getContext() : null, R.string.msg_could_not_log_activity, Toast.LENGTH_SHORT).show();
        } else {
            controller.onRedeemRequested(highlight, context);
        }
    }
}
