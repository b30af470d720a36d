/*
 * Highlight kinds whose codes equal their constant names; Highlight.highlightType passes the
 * stored raw type to valueOf, which matches by name.
 */
package app.highlight.model;

public enum HighlightType {
    MUST_SEE("MUST_SEE"),
    FACT("FACT"),
    EXCURSION("EXCURSION"),
    COUPON("COUPON"),
    STAMP("STAMP"),
    FINISH("FINISH");

    public final String code;

    HighlightType(String code) { this.code = code; }
}
