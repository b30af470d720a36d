// Stand-in for com.github.florent37.runtimepermission.PermissionResult (the runtime-permission
// helper, not served): the outcome of one ask, holding the RuntimePermission and its activity.
package com.github.florent37.runtimepermission;

public class PermissionResult {
    private final RuntimePermission runtimePermission;

    PermissionResult(RuntimePermission runtimePermission) {
        this.runtimePermission = runtimePermission;
    }

    public void goToSettings() {
        runtimePermission.goToSettings();
    }
}
