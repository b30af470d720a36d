// Stand-in for com.github.florent37.runtimepermission.callbacks.AcceptedCallback (the
// runtime-permission helper, not served).
package com.github.florent37.runtimepermission.callbacks;

import com.github.florent37.runtimepermission.PermissionResult;

public interface AcceptedCallback {
    void onAccepted(PermissionResult result);
}
