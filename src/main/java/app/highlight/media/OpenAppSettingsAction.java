package app.highlight.media;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Runs when the dialog button is clicked; the dialog argument is only checked and otherwise
 * unused.
 */
public final class OpenAppSettingsAction extends m.m.c.k_2 implements m.m.b.l_2<f.b.a.i_2, m.i_2> {
    public final d.h.a.a.b activityHolder;

    public OpenAppSettingsAction(d.h.a.a.b activityHolder) {
        super(1);
        this.activityHolder = activityHolder;
    }

    // Opens the system settings page of this app.
    @Override
    public m.i_2 d(f.b.a.i_2 dialog) {
        m.m.c.j_2.e(dialog, "it");
        Activity activity = (f.k.a.e_2) this.activityHolder.a.a_5.get();
        // The held activity can be null; then no settings page opens, but the action still
        // completes normally.
        if (activity != null) {
            activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null)));
        }
        return m.i_2.a;
    }
}
