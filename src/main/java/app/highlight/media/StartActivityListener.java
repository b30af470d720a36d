/*
 * Dialog button listener that starts a fixed intent from the given activity. It ignores which
 * button was pressed and does not dismiss the dialog itself.
 */
package app.highlight.media;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public final class StartActivityListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final Intent intent;

    public StartActivityListener(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)  {
        this.activity.startActivity(this.intent);
    }
}
