/*
 * Holds the app-wide FirebaseRemoteConfig instance. It is obtained once when the class loads, so
 * Firebase must already be initialised by then.
 */
package app.highlight.media;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigHolder {
    public static final RemoteConfigHolder instance = new RemoteConfigHolder();
    public static final FirebaseRemoteConfig remoteConfig;

    static {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(config, "FirebaseRemoteConfig.getInstance()");
        remoteConfig = config;
    }
}
