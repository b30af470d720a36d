/*
 * Binds five progress views and five label TextViews of a HighlightsProgressIndicator to views
 * found by id under a source view, and clears them again on unbind. The constructor looks up all
 * ten ids at once, so a layout missing any of them fails when binding rather than on first use.
 * unbind may run only once per binding, because a second call finds target already null and
 * throws.
 */
package com.VelriBex.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.VelriBex.R;

import butterknife.internal.Utils;

public final class HighlightsProgressIndicator_ViewBinding implements Unbinder {
    public HighlightsProgressIndicator target;

    public HighlightsProgressIndicator_ViewBinding(HighlightsProgressIndicator target, View source) {
        this.target = target;

        // The progress views are bound as plain View with no type check, while the labels below
        // are checked and cast to TextView.
        target.progress0 = Utils.findRequiredView(source, R.id.highlights_progress_0, "field 'progress0'");
        target.progress1 = Utils.findRequiredView(source, R.id.highlights_progress_1, "field 'progress1'");
        target.progress2 = Utils.findRequiredView(source, R.id.highlights_progress_2, "field 'progress2'");
        target.progress3 = Utils.findRequiredView(source, R.id.highlights_progress_3, "field 'progress3'");
        target.progress4 = Utils.findRequiredView(source, R.id.highlights_progress_4, "field 'progress4'");
        target.label0 = Utils.findRequiredViewAsType(source, R.id.highlight_progress_0_label, "field 'label0'", TextView.class);
        target.label1 = Utils.findRequiredViewAsType(source, R.id.highlight_progress_1_label, "field 'label1'", TextView.class);
        target.label2 = Utils.findRequiredViewAsType(source, R.id.highlight_progress_2_label, "field 'label2'", TextView.class);
        target.label3 = Utils.findRequiredViewAsType(source, R.id.highlight_progress_3_label, "field 'label3'", TextView.class);
        target.label4 = Utils.findRequiredViewAsType(source, R.id.highlight_progress_4_label, "field 'label4'", TextView.class);
    }

    @Override
    public void unbind() {
        HighlightsProgressIndicator target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes any later unbind call throw instead of
        // nulling the fields a second time.
        this.target = null;

        target.progress0 = null;
        target.progress1 = null;
        target.progress2 = null;
        target.progress3 = null;
        target.progress4 = null;
        target.label0 = null;
        target.label1 = null;
        target.label2 = null;
        target.label3 = null;
        target.label4 = null;
    }
}
