/*
 * Sorts highlights by date with the newest first, and puts highlights without a date after all
 * dated ones.
 */
package app.highlight.media;

import app.highlight.model.Highlight;

import java.util.Comparator;
import java.util.Date;

public final class DateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // The dates are read in swapped order, with second's date compared to first's, and this is
        // what reverses the natural ascending order.
        Date date = ((Highlight) second).getDate();
        Date date2 = ((Highlight) first).getDate();
        if (date == date2) {
            return 0;
        }
        // The check `date == date2` above already returns 0 when both dates are null. So here only
        // second's date is missing, and -1 places first ahead of second.
        if (date == null) {
            return -1;
        }
        return date2 == null ? 1 : date.compareTo(date2);
    }
}
