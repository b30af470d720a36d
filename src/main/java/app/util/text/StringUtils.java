/*
 * Static, stateless string helpers: most join their arguments with + or a StringBuilder, where a
 * null argument appears as "null". Some write into a builder the caller passes in, some log the
 * result, and two run Kotlin Intrinsics null checks before returning.
 */
package app.util.text;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.highlight.event.AppEvent;
import app.highlight.media.ContentKey;
import app.highlight.media.Logger;

import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    /**
     * Computes (value - start) * scale + offset; for example value=5, start=1, scale=2, offset=3 gives 11.
     */
    public static float lerp(float value, float start, float scale, float offset) {
        return (value - start) * scale + offset;
    }

    public static int lengthOffset(String text,int offset){
        // A null text counts as 4, the length of "null"; for example "abc" with offset 2 gives 5.
        return String.valueOf(text).length() + offset;
    }

    /**
     * Example: "a", null, "c" gives "anullc".
     */
    public static String concat3(String a, String b, String c){
        return a+b+c;
    }

    /**
     * Appends to the caller's builder, so it keeps the added text, and returns its full contents:
     * a builder holding "x" with 5 and "y" gives "x5y".
     */
    public static String appendIntAndString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Like appendIntAndString, it changes the caller's builder and returns everything in it, not
     * only the two new parts.
     */
    public static String appendTwoStrings(StringBuilder sb, String first, String second){
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /**
     * The parser's position description goes in before the suffix.
     */
    public static String appendPositionDescription(XmlPullParser parser,StringBuilder sb,String suffix){
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Returns the builder rather than a String so the caller can keep appending.
     */
    public static StringBuilder newBuilder(String text){
        return new StringBuilder().append(text);
    }

    /**
     * Example: "id=", 7 and ";" give a builder holding "id=7;".
     */
    public static StringBuilder newBuilderWithInt(String prefix,int value,String suffix){
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilder(String first, String second){
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newBuilderTriple(String a, String b, String c){
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static void logWithLevel(String prefix,AppEvent appEvent,String suffix,int level) {
        // The level goes first, followed by the message: prefix, the event's string form and
        // suffix.
        Logger.logErrorMessage(level, prefix+appEvent+suffix);
    }

    public static String formatWithCapacity(int capacity,String a,String b,String c){
        // The capacity only sizes the builder up front, so the text equals a+b+c; a negative
        // capacity throws NegativeArraySizeException.
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static void logFragment(StringBuilder sb,Fragment fragment,String tag){
        // The fragment is added to the caller's builder, which keeps that text, and the whole
        // builder is logged at debug level under tag.
        sb.append(fragment);
        Log.d(tag,sb.toString());
    }

    public static String getStringFromContext(Context context,int resId,String expression){
        // Resources.getString throws Resources.NotFoundException when resId does not exist.
        String string = context.getResources().getString(resId);
        // The resource string passes through checkNotNullExpressionValue with expression before it is returned.
        Intrinsics.checkNotNullExpressionValue(string, expression);
        return string;
    }

    /**
     * Arguments are checked in pairs (context with contextName, identifier with identifierName, key with keyName);
     * only key and value shape the result.
     */
    public static String resolveKey(Context context,String contextName,String identifier,String identifierName,ContentKey key,String keyName,String value){
        Intrinsics.checkNotNullParameter(context, contextName);
        Intrinsics.checkNotNullParameter(identifier, identifierName);
        Intrinsics.checkNotNullParameter(key, keyName);
        // A null context, identifier or key fails its check before formatKey is reached.
        return key.formatKey(value);
    }

    public static String appendRecyclerState(RecyclerView recyclerView, StringBuilder sb){
        // Starts with a space and uses the recycler, adapter, layout manager and context string
        // forms; a missing adapter or layout manager prints as null.
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    public static String concatIntSuffix(String a,int b){
        // Example: "v" and 3 give "v3".
        return a+b;
    }

    public static String concatWithInt(String a,int b,String c){
        // Example: "row ", 2 and " done" give "row 2 done".
        return a+b+c;
    }

    public static String concatWithFragment(String a,Fragment fragment,String b){
        // The fragment appears through its toString, or as "null" when null.
        return a+fragment+b;
    }

    public static String concat2(String a,String b){
        return a+b;
    }
}
