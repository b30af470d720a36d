/*
 * Static helpers that write tagged lines to the Crashlytics log, with "E/" before errors and "D/"
 * before debug lines.
 */
package app.highlight.media;

import android.text.TextUtils;

import app.util.text.StringUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class Logger {

    public static void logError(Object... args) {
        // Stack traces of Throwable arguments go to standard error; the Crashlytics line gets only
        // their string form through TextUtils.join.
        for (Object arg : args) {
            if (arg instanceof Throwable) {
                ((Throwable) arg).printStackTrace();
            }
        }
        crashlytics.log(StringUtils.newBuilder("E/", "Contoso").append(TextUtils.join(", ", args)).toString());
    }

    public static String formatLogMessage(int tag, String message) {
        // On thread "main" with tag 3 and message "x" this gives "main||3: x".
        return Thread.currentThread().getName() + "||" + tag + ": " + message;
    }

    public static void logDebugMessage(int tag, String message) {
        crashlytics.log(StringUtils.newBuilder("D/", "Contoso").append(formatLogMessage(tag, message)).toString());
    }

    public static void logErrorMessage(int tag, String message) {
        crashlytics.log(StringUtils.newBuilder("E/", "Contoso").append(formatLogMessage(tag, message)).toString());
    }


    public static FirebaseCrashlytics crashlytics;

    static {
        // Fetched once when the class loads, so every call uses the same instance.
        crashlytics = FirebaseCrashlytics.getInstance();
    }
}
