// Stand-in for com.github.florent37.runtimepermission.RuntimePermission (the runtime-permission
// helper, not served): ContextCompat.checkSelfPermission decides; when all are granted the
// accepted callbacks run at once, otherwise a PermissionFragment asks through
// ActivityCompat.requestPermissions and the activity's onRequestPermissionsResult brings the answer.
package com.github.florent37.runtimepermission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.github.florent37.runtimepermission.callbacks.AcceptedCallback;
import com.github.florent37.runtimepermission.callbacks.ForeverDeniedCallback;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RuntimePermission {
    private static final String TAG = "PERMISSION_FRAGMENT";

    private final Reference<FragmentActivity> activityReference;
    private final List<String> permissions;
    private final List<AcceptedCallback> acceptedCallbacks = new ArrayList<>();
    private final List<ForeverDeniedCallback> foreverDeniedCallbacks = new ArrayList<>();

    private RuntimePermission(FragmentActivity activity, List<String> permissions) {
        this.activityReference = new WeakReference<>(activity);
        this.permissions = permissions;
    }

    public static RuntimePermission askPermission(FragmentActivity activity, String... permissions) {
        return new RuntimePermission(activity, Arrays.asList(permissions));
    }

    public RuntimePermission onAccepted(AcceptedCallback callback) {
        if (callback != null) {
            acceptedCallbacks.add(callback);
        }
        return this;
    }

    /**
     * This stub has only accepted and forever-denied callbacks; the library also offers onDenied
     * and onResponse.
     */
    public RuntimePermission onForeverDenied(ForeverDeniedCallback callback) {
        if (callback != null) {
            foreverDeniedCallbacks.add(callback);
        }
        return this;
    }

    public void ask() {
        FragmentActivity activity = activityReference.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onResult(missing, missing);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.ask(this, missing.toArray(new String[0]));
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
    }

    public void goToSettings() {
        FragmentActivity activity = activityReference.get();
        if (activity != null) {
            activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }

    // The accepted callbacks run when nothing was refused; the forever-denied ones when a refusal
    // may not be asked again (no rationale to show).
    void onResult(List<String> denied, List<String> foreverDenied) {
        PermissionResult result = new PermissionResult(this);
        if (denied.isEmpty()) {
            for (AcceptedCallback callback : acceptedCallbacks) {
                callback.onAccepted(result);
            }
        }
        if (!foreverDenied.isEmpty()) {
            for (ForeverDeniedCallback callback : foreverDeniedCallbacks) {
                callback.onForeverDenied(result);
            }
        }
    }
}
