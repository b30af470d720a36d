/*
 * Kotlin function object that opens the system location settings screen. The arity passed to
 * Lambda is 1, matching Function1.
 */
package app.highlight.media;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class OpenLocationSettingsAction extends Lambda<Unit> implements Function1<AppCompatActivity, Unit> {
    public final AppCompatActivity activity;

    @Override
    public Unit invoke(AppCompatActivity it) {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        // The intent starts only if some activity can handle it, which avoids
        // ActivityNotFoundException on devices that lack this screen.
        if (intent.resolveActivity(it.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }

    public OpenLocationSettingsAction(AppCompatActivity activity) {
        super(1);
        this.activity = activity;
    }
}
