package app.highlight.media;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function1;

/**
 * Dialog button listener that always runs the same action with the fixed item, whatever button
 * fired.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final Function1 action;
    public final AppCompatActivity item;

    public ActionClickListener(Function1 action, AppCompatActivity item) {
        this.action = action;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.action.invoke(this.item);
    }
}
