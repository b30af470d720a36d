/*
 * Pulls the decimal digits out of a string and reads them as one integer; the held Context plays
 * no part in the parsing.
 */
package app.highlight.media;

import android.content.Context;

public final class DigitParser {
    public final int parseDigits(String value) {
        StringBuilder digits = new StringBuilder();
        int index = 0;
        int length = value.length();

        while(index < length) {
            char it = value.charAt(index);
            if (Character.isDigit(it)) {
                digits.append(it);
            }

            ++index;
        }

        String parsed = digits.toString();
        // Other characters are dropped, so "a1b2" gives 12, and a string with no digits gives 0.
        return parsed.length() == 0 ? 0 : Integer.parseInt(parsed);
    }

    public final Context context;

    public DigitParser(Context context) {
        super();
        this.context = context;
    }
}
