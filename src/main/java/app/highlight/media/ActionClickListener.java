package app.highlight.media;

import android.content.DialogInterface;

/**
 * Dialog button listener that always runs the same action with the fixed item, whatever button
 * fired.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final m.m.b.l_2 action;
    public final f.b.a.i_2 item;

    public ActionClickListener(m.m.b.l_2 action, f.b.a.i_2 item) {
        this.action = action;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.action.d(this.item);
    }
}
