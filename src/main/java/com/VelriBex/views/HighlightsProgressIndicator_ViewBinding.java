package com.VelriBex.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.VelriBex.R;

import h.c.c;

/**
 * Binds the five progress views and five labels of a HighlightsProgressIndicator from the given
 * source view; unbind releases them again.
 */
public final class HighlightsProgressIndicator_ViewBinding implements Unbinder {
    public HighlightsProgressIndicator target;

    /**
     * The target's fields hold views only after this constructor has run.
     */
    public HighlightsProgressIndicator_ViewBinding(HighlightsProgressIndicator target, View source) {
        this.target = target;

        target.progress0 = c.b(source, R.id.progress0, "field 'progress0'");
        target.progress1 = c.b(source, R.id.progress1, "field 'progress1'");
        target.progress2 = c.b(source, R.id.progress2, "field 'progress2'");
        target.progress3 = c.b(source, R.id.progress3, "field 'progress3'");
        target.progress4 = c.b(source, R.id.progress4, "field 'progress4'");
        target.label0 = c.c(source, R.id.label0, "field 'label0'", TextView.class);
        target.label1 = c.c(source, R.id.label1, "field 'label1'", TextView.class);
        target.label2 = c.c(source, R.id.label2, "field 'label2'", TextView.class);
        target.label3 = c.c(source, R.id.label3, "field 'label3'", TextView.class);
        target.label4 = c.c(source, R.id.label4, "field 'label4'", TextView.class);
    }

    @Override
    public void unbind() {
        HighlightsProgressIndicator target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so a repeated call fails at the check above.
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
