// Stand-in for com.github.florent37.runtimepermission.callbacks.ForeverDeniedCallback (the
// runtime-permission helper, not served).
package com.github.florent37.runtimepermission.callbacks;

import com.github.florent37.runtimepermission.PermissionResult;

public interface ForeverDeniedCallback {
    void onForeverDenied(PermissionResult result);
}
