/*
 * Reads and writes the private SharedPreferences file for system configuration. Each key joins a
 * fixed prefix and an id, so every trip and every highlight gets its own entry.
 */
package app.highlight.media;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class SystemConfigPrefs {
    public static final SharedPreferences getPrefs(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.VelriBex.SystemConfiguration", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…CES_CONFIG, MODE_PRIVATE)");
        return sharedPreferences;
    }

    public static final void saveLastVisibleHighlight(Context context, String tripId, int highlightIndex) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tripId, "tripID");
        // For example, tripId "t1" with index 3 stores 3 under "LAST_VISIBLE_HIGHLIGHT_t1". apply
        // writes the change asynchronously.
        getPrefs(context).edit().putInt("LAST_VISIBLE_HIGHLIGHT_" + tripId, highlightIndex).apply();
    }

    public static final void markHighlightPushed(Context context, String highlightId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(highlightId, "highlightId");
        // Only true is ever written, so a highlight stays marked once pushed.
        getPrefs(context).edit().putBoolean("DID_PUSH_HIGHLIGHT_" + highlightId, true).apply();
    }
}
