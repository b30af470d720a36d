/*
 * Builds the storage key for one piece of a highlight's or trip's content by adding a suffix to an
 * identifier. For example, HIGHLIGHT_LEAD.formatKey("h42") gives "h42_lead". Two pairs of
 * constants share a suffix: HIGHLIGHT_TITLE and TRIP_TITLE both give "_title", and HIGHLIGHT_LEAD
 * and TRIP_LEAD both give "_lead".
 */
package app.highlight.media;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public enum ContentKey {
    HIGHLIGHT_TITLE,
    HIGHLIGHT_SUBTITLE,
    HIGHLIGHT_LEAD,
    HIGHLIGHT_FURTHER_INFORMATION,
    TRIP_TITLE,
    TRIP_BACKWARD_TITLE,
    TRIP_LEAD,
    BADGE_HINT_AFTER,
    BADGE_HINT_BEFORE,
    TIMETABLE_LINK,
    TIMETABLE_LINK_2;

    public final String formatKey(String identifier) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        // The switch reads the position of each constant, not its name. Reordering the constants
        // above therefore changes which suffix each one gets. A constant added without a matching
        // case falls to the default branch and throws.
        switch (ordinal()) {
            case 0:
            case 4:
                // Passing a null identifier is rejected by the check above, so the formatted
                // result always starts with a real identifier.
                String format = String.format("%s_title", Arrays.copyOf(new Object[]{identifier}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                return format;
            case 1:
                String format2 = String.format("%s_subtitle", Arrays.copyOf(new Object[]{identifier}, 1));
                Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
                return format2;
            case 2:
            case 6:
                String format3 = String.format("%s_lead", Arrays.copyOf(new Object[]{identifier}, 1));
                Intrinsics.checkNotNullExpressionValue(format3, "java.lang.String.format(format, *args)");
                return format3;
            case 3:
                String format4 = String.format("%s_further_information", Arrays.copyOf(new Object[]{identifier}, 1));
                Intrinsics.checkNotNullExpressionValue(format4, "java.lang.String.format(format, *args)");
                return format4;
            case 5:
                String format5 = String.format("%s_backward_title", Arrays.copyOf(new Object[]{identifier}, 1));
                Intrinsics.checkNotNullExpressionValue(format5, "java.lang.String.format(format, *args)");
                return format5;
            case 7:
                String format6 = String.format("%s_hint_after", Arrays.copyOf(new Object[]{identifier}, 1));
                Intrinsics.checkNotNullExpressionValue(format6, "java.lang.String.format(format, *args)");
                return format6;
            case 8:
                String format7 = String.format("%s_hint_before", Arrays.copyOf(new Object[]{identifier}, 1));
                Intrinsics.checkNotNullExpressionValue(format7, "java.lang.String.format(format, *args)");
                return format7;
            case 9:
                String format8 = String.format("%s_timetable_link", Arrays.copyOf(new Object[]{identifier}, 1));
                Intrinsics.checkNotNullExpressionValue(format8, "java.lang.String.format(format, *args)");
                return format8;
            case 10:
                String format9 = String.format("%s_timetable_link_2", Arrays.copyOf(new Object[]{identifier}, 1));
                Intrinsics.checkNotNullExpressionValue(format9, "java.lang.String.format(format, *args)");
                return format9;
            // All eleven constants have a case, so this branch is reached only if a constant is
            // added without one.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
