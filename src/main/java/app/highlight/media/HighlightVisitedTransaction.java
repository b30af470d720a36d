/*
 * Realm transaction that sets the visited flag on the highlight with the stored id. If no
 * highlight has that id, nothing changes.
 */
package app.highlight.media;

import app.highlight.model.Highlight;
import app.common.util.Extensions;

import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightVisitedTransaction implements Realm.Transaction {
    public final String highlightId;

    public HighlightVisitedTransaction(String highlightId) {
        this.highlightId = highlightId;
    }

    @Override
    public final void execute(Realm realm) {
        Intrinsics.checkNotNullExpressionValue(realm, "realm");
        Highlight highlight = Extensions.Functions.findHighlightById(realm, this.highlightId);
        if (highlight != null) {
            highlight.setVisited(true);
        }
    }
}
