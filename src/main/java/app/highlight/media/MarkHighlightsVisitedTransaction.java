/*
 * Realm transaction that sets the visited flag on every highlight in the given list. The change is
 * only saved for highlights managed by the Realm that runs the transaction.
 */
package app.highlight.media;

import java.util.Iterator;
import java.util.List;

import app.highlight.model.Highlight;

import io.realm.Realm;

public final class MarkHighlightsVisitedTransaction implements Realm.Transaction {
    public final List<Highlight> highlights;

    @Override
    public final void execute(Realm realm) {
        Iterator iterator = this.highlights.iterator();

        while(iterator.hasNext()) {
            Highlight highlight = (Highlight)iterator.next();
            highlight.setVisited(true);
        }
    }

    public MarkHighlightsVisitedTransaction(List<Highlight> highlights) {
        super();
        this.highlights = highlights;
    }
}
