// Part of the stand-in for the runtime-permission helper (com.github.florent37.runtimepermission,
// not served): the headless fragment that asks once resumed; Fragment.requestPermissions goes
// through ActivityCompat.requestPermissions, and FragmentActivity.onRequestPermissionsResult hands
// the answer back here.
package com.github.florent37.runtimepermission;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 23;

    private RuntimePermission runtimePermission;
    private String[] permissions;

    void ask(RuntimePermission runtimePermission, String[] permissions) {
        this.runtimePermission = runtimePermission;
        this.permissions = permissions;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (permissions != null) {
            requestPermissions(permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || runtimePermission == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        List<String> foreverDenied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                if (!shouldShowRequestPermissionRationale(permissions[i])) {
                    foreverDenied.add(permissions[i]);
                }
            }
        }
        requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        runtimePermission.onResult(denied, foreverDenied);
    }
}
