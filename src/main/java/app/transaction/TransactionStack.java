/*
 * Keeps transactions in an ArrayDeque used as a stack: the head is the top, iterator walks from
 * top to bottom and descendingIterator from bottom to top. popTop also deactivates the removed
 * entry's target.
 */
package app.transaction;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

public class TransactionStack implements Iterable<Transaction> {
    public final Deque<Transaction> stack = new ArrayDeque<>();


    public Transaction popTop() {
        // pop throws NoSuchElementException on an empty stack, whereas peekTop returns null.
        Transaction entry = this.stack.pop();
        entry.target.setActive(false);
        return entry;
    }

    public Iterator<Transaction> descendingIterator() {
        return this.stack.descendingIterator();
    }

    public Transaction peekTop() {
        return this.stack.peek();
    }

    public boolean isEmpty() {
        return this.stack.isEmpty();
    }

    @Override
    public Iterator<Transaction> iterator() {
        return this.stack.iterator();
    }

    public int size() {
        return this.stack.size();
    }
}
