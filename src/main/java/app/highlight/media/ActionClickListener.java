package app.highlight.media;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function1;

/**
 * Dialog button listener that always runs the same action with the fixed activity, whatever button
 * fired.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final Function1 action;
    public final AppCompatActivity activity;

    public ActionClickListener(Function1 action, AppCompatActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.action.invoke(this.activity);
    }
}
