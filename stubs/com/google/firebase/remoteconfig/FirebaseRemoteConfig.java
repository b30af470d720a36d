// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config, a
// service not reachable here): keeps the defaults and the activated values; a fetch completes
// with nothing newer, so nothing new is activated.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final Pattern TRUE_VALUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    /**
     * This stub needs no initialized FirebaseApp; the library throws IllegalStateException when
     * the default app is missing.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are stored but never read here; the library uses them for its fetch timeout
        // and minimum fetch interval.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    // Byte arrays become Strings and other values use toString(), as the library stores them.
    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        synchronized (this) {
            this.defaults.clear();
            for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                Object value = entry.getValue();
                this.defaults.put(entry.getKey(), value instanceof byte[] ? new String((byte[]) value) : value.toString());
            }
        }
        return Tasks.forResult(null);
    }

    // The fetch brings nothing newer than the activated values, so activation reports false.
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    // The activated value, else the default, else false.
    public synchronized boolean getBoolean(String key) {
        String value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
        return value != null && TRUE_VALUE.matcher(value).matches();
    }
}
