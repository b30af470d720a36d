package app.highlight.media;

import androidx.appcompat.app.AppCompatActivity;

import com.github.florent37.runtimepermission.PermissionResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the permission is refused for good; the dialog argument is only checked and otherwise
 * unused.
 */
public final class OpenAppSettingsAction extends Lambda<Unit> implements Function1<AppCompatActivity, Unit> {
    public final PermissionResult activityHolder;

    public OpenAppSettingsAction(PermissionResult activityHolder) {
        super(1);
        this.activityHolder = activityHolder;
    }

    // Opens the system settings page of this app.
    @Override
    public Unit invoke(AppCompatActivity dialog) {
        Intrinsics.checkNotNullParameter(dialog, "it");
        // The held activity can be null; then no settings page opens, but the action still
        // completes normally.
        this.activityHolder.goToSettings();
        return Unit.INSTANCE;
    }
}
