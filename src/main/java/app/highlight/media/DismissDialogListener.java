/*
 * Dialog button listener that only dismisses its dialog; it holds no state, so one shared instance
 * serves every dialog.
 */
package app.highlight.media;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static final DismissDialogListener instance = new DismissDialogListener();
}
