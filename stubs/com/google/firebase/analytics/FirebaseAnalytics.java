// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics, a service not
// reachable here): keeps each logged event and writes it to the Android log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final List<Pair<String, Bundle>> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Every name is kept here; Firebase drops events with invalid names, such as names over 40
        // characters.
        events.add(Pair.create(name, params == null ? null : new Bundle(params)));
        Log.i("FA", "Logging event: name=" + name + ", params=" + params);
    }
}
