/*
 * Detail screen for fact highlights, registered with the base class under "fact_detail". Once the
 * content view exists, it hides the image title, subtitle and button row. It then adds header,
 * text, optional detail image and footer sections built from the highlight.
 */
package app.listeners.highlight;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.highlight.model.Highlight;
import app.highlight.media.ImageKind;

import com.VelriBex.R;
import com.VelriBex.controllers.highlights.BaseHighlightDetailController;

import kotlin.jvm.internal.Intrinsics;

public final class FactDetailController extends BaseHighlightDetailController {
    @Override
    public void onContentViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Gone, these views take no layout space.
        getImageTitle().setVisibility(View.GONE);
        getImageSubtitle().setVisibility(View.GONE);
        // The title and subtitle are hidden before this check, so they stay hidden even when an
        // unset button container throws below.
        ViewGroup viewGroup = this.buttonContainer;
        if (viewGroup != null) {
            viewGroup.setVisibility(View.GONE);
            Highlight highlight = this.highlight;
            if (highlight != null) {
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                // Sections are added in call order: header, then text with the header margin, then
                // the image, then the footer.
                addHeaderSection(context, highlight);
                Context context2 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "view.context");
                addTextSection(context2, highlight, R.dimen.bottom_sheet_header_margin);
                // Only highlights that report an optional detail image get the extra image, loaded
                // from the URL ImageKind builds for them.
                if (highlight.hasOptionalDetailImage()) {
                    Context context3 = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "view.context");
                    addImageContainer(context3, R.dimen.detail_margin, ImageKind.OPTIONAL_DETAIL.buildUrl(highlight));
                }
                Context context4 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "view.context");
                addFooterSection(context4, highlight);
                return;
            }
            // A null highlight leaves only the hidden views and adds no sections.
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("buttonContainer");
        throw null;
    }

    public FactDetailController(Bundle bundle) {
        super("fact_detail", bundle);
    }
}
