/*
 * Casts both arguments to Transaction, so comparing any other type throws ClassCastException.
 */
package app.transaction;

import java.util.Comparator;

// Orders transactions by descending depth.
public class DepthComparator implements Comparator {
    @Override public int compare(Object a, Object b) {
        Transaction first = (Transaction) a;
        // For a.depth 5 and b.depth 2 the result is 2 - 5 = -3, so a sorts first.
        return ((Transaction) b).depth - first.depth;
    }

    public DepthComparator(Operation operation) {}
}
