package app.highlight.media;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Opens the system location settings only when some activity can handle that intent.
 */
public final class OpenLocationSettingsAction extends Lambda implements Function1<f.b.a.i_2, Unit> {
    public final f.b.a.i_2 activity;

    @Override
    public Unit invoke(f.b.a.i_2 it) {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        // Checking resolveActivity first prevents ActivityNotFoundException on devices without a
        // settings handler.
        if (intent.resolveActivity(it.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }

    public OpenLocationSettingsAction(f.b.a.i_2 activity) {
        super(1);
        this.activity = activity;
    }
}
