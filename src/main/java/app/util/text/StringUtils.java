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
     * Computes (m - j) * k + l; for example m=5, j=1, k=2, l=3 gives 11.
     */
    public static float lerp(float m, float j, float k, float l) {
        return (m - j) * k + l;
    }

    public static int lengthOffset(String str,int offset){
        // A null str counts as 4, the length of "null"; for example "abc" with offset 2 gives 5.
        return String.valueOf(str).length() + offset;
    }

    public static String concat3(String a, String b, String c){
        return a+b+c;
    }

    /**
     * Appends to the caller's builder, which keeps the text, and returns the whole builder
     * content, not only the new part.
     */
    public static String appendIntAndString(StringBuilder sb, int value, String str) {
        sb.append(value);
        sb.append(str);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String first, String second){
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser,StringBuilder sb,String str){
        sb.append(parser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String str){
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderWithInt(String str1,int value,String str2){
        return new StringBuilder().append(str1).append(value).append(str2);
    }

    public static StringBuilder newBuilder(String first, String second){
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newBuilderTriple(String a, String b, String c){
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static void logWithLevel(String str1,AppEvent appEvent,String str2,int level) {
        Logger.logErrorMessage(level, str1+appEvent+str2);
    }

    public static String formatWithCapacity(int capacity,String a,String b,String c){
        // capacity only sets the initial size; a longer result still grows the builder.
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static void logFragment(StringBuilder sb,Fragment fragment,String tag){
        // The fragment stays appended to the caller's builder after it is logged at debug level.
        sb.append(fragment);
        Log.d(tag,sb.toString());
    }

    public static String getStringFromContext(Context context,int resId,String key){
        String string = context.getResources().getString(resId);
        // The resource string passes through checkNotNullExpressionValue with key before it is returned.
        Intrinsics.checkNotNullExpressionValue(string, key);
        return string;
    }

    /**
     * Arguments are checked in pairs (context with tag, prefix with format, key with paramKey);
     * only key and paramValue shape the result.
     */
    public static String resolveKey(Context context,String tag,String prefix,String format,ContentKey key,String paramKey,String paramValue){
        Intrinsics.checkNotNullParameter(context, tag);
        Intrinsics.checkNotNullParameter(prefix, format);
        Intrinsics.checkNotNullParameter(key, paramKey);
        return key.formatKey(paramValue);
    }

    public static String appendRecyclerState(RecyclerView recyclerView, StringBuilder sb){
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    public static String concatIntSuffix(String a,int b){
        return a+b;
    }

    public static String concatWithInt(String a,int b,String c){
        return a+b+c;
    }

    public static String concatWithFragment(String a,Fragment fragment,String b){
        return a+fragment+b;
    }

    public static String concat2(String a,String b){
        return a+b;
    }
}
