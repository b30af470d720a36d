/*
 * Detail screen for must-see highlights that fills the content view with a text section, an
 * optional detail image and a footer, with no header section and no hidden views.
 */
package app.listeners.highlight;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.highlight.model.Highlight;
import app.highlight.media.ImageKind;

import com.VelriBex.R;
import com.VelriBex.controllers.highlights.BaseHighlightDetailController;

import kotlin.jvm.internal.Intrinsics;

public final class MustSeeDetailController extends BaseHighlightDetailController {
    @Override
    public void onContentViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Highlight highlight = this.highlight;
        // With no highlight, no sections are added.
        if (highlight != null) {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            // The text section uses the detail margin here, not the header margin used by the fact
            // screen.
            addTextSection(context, highlight, R.dimen.detail_margin);
            if (highlight.hasOptionalDetailImage()) {
                Context context2 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "view.context");
                addImageContainer(context2, R.dimen.detail_margin, ImageKind.OPTIONAL_DETAIL.buildUrl(highlight));
            }
            Context context3 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "view.context");
            addFooterSection(context3, highlight);
        }
    }

    public MustSeeDetailController(Bundle bundle) {
        super("must_see_detail", bundle);
    }
}
