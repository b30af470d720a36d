package app.highlight.media;

import app.highlight.model.Highlight;

public final class HighlightVisitedTransaction implements k.b.w.a {
    public final String highlightId;

    public HighlightVisitedTransaction(String highlightId) {
        this.highlightId = highlightId;
    }

    /**
     * An unknown id is skipped silently; visited is only ever set here, never cleared.
     */
    @Override
    public final void a(k.b.w realm) {
        m.m.c.j_2.d(realm, "realm");
        Highlight highlight = f.b.a.l_2.i_2.I0(realm, this.highlightId);
        if (highlight != null) {
            highlight.setVisited(true);
        }
    }
}
