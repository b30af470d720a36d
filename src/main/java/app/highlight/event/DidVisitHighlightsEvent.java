/*
 * Event carrying a list of highlight ids with value semantics: equality and hashing follow the
 * list, which is order-sensitive, so [a, b] and [b, a] give unequal events.
 */
package app.highlight.event;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DidVisitHighlightsEvent implements AppEvent {
	public final List<String> highlightIds;

	public DidVisitHighlightsEvent(List<String> highlightIds) {
		Intrinsics.checkNotNullParameter(highlightIds, "highlightIds");
		this.highlightIds = highlightIds;
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof DidVisitHighlightsEvent) {
				DidVisitHighlightsEvent event = (DidVisitHighlightsEvent) other;
				if (Intrinsics.areEqual(this.highlightIds, event.highlightIds)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		List<String> highlightIds = this.highlightIds;
		// The constructor rejects null, so the 0 branch is not reached by events built through it.
		return highlightIds != null ? highlightIds.hashCode() : 0;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("DidVisitHighlights(highlightIds=");
		// The list prints with its own toString, for example DidVisitHighlights(highlightIds=[h1,
		// h2]).
		builder.append(this.highlightIds);
		builder.append(")");
		return builder.toString();
	}
}
