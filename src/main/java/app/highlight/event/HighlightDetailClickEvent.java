/*
 * Event naming one highlight by id: equals, hashCode and toString all derive from that one string,
 * so two events for the same highlight compare equal and hash alike.
 */
package app.highlight.event;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightDetailClickEvent implements AppEvent {
	public final String highlightId;

	public HighlightDetailClickEvent(String highlightId) {
		Intrinsics.checkNotNullParameter(highlightId, "highlightId");
		this.highlightId = highlightId;
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof HighlightDetailClickEvent) {
				HighlightDetailClickEvent event = (HighlightDetailClickEvent) other;
				if (Intrinsics.areEqual(this.highlightId, event.highlightId)) {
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
		String highlightId = this.highlightId;
		// Returns the id's hash; 0 would apply only to a null id, which the constructor rejects.
		return highlightId != null ? highlightId.hashCode() : 0;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("HighlightDetailClick(highlightId=");
		// For id abc this prints HighlightDetailClick(highlightId=abc).
		builder.append(this.highlightId);
		builder.append(")");
		return builder.toString();
	}
}
