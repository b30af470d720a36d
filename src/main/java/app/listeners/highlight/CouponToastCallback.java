package app.listeners.highlight;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.highlight.model.Highlight;

import com.VelriBex.R;
import com.VelriBex.controllers.highlights.BaseHighlightDetailController;

import io.reactivex.functions.Consumer;

public final class CouponToastCallback implements Consumer<Boolean> {
    public final Highlight $highlight;
    public final Context $view$inlined;
    public final BaseHighlightDetailController controller;

    public CouponToastCallback(BaseHighlightDetailController baseHighlightDetailController, Highlight highlight, Context context) {
        this.controller = baseHighlightDetailController;
        this.$highlight = highlight;
        this.$view$inlined = context;
    }

    @Override
    public void accept(Boolean result) {
        // False shows an error toast and true starts redemption. A null or non-Boolean result
        // fails on this cast.
        if (!(Boolean) result) {
            View view = controller.getView();
            // The toast gets a null context if the controller has no view yet. The 0 is
            // Toast.LENGTH_SHORT.
            Toast.makeText(view != null ? view.getContext() : null, R.string.msg_could_not_log_activity, 0).show();
        } else {
            controller.onRedeemRequested($highlight, $view$inlined);
        }
    }
}
