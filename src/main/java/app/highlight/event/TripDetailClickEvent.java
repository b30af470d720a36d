/*
 * Event naming one trip by id: two events are equal exactly when their trip ids are equal, and the
 * hash is the id's hash, keeping equals and hashCode consistent.
 */
package app.highlight.event;

import kotlin.jvm.internal.Intrinsics;

public final class TripDetailClickEvent implements AppEvent {
	public final String tripId;

	public TripDetailClickEvent(String tripId) {
		Intrinsics.checkNotNullParameter(tripId, "tripId");
		this.tripId = tripId;
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof TripDetailClickEvent) {
				TripDetailClickEvent event = (TripDetailClickEvent) other;
				if (Intrinsics.areEqual(this.tripId, event.tripId)) {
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
		String tripId = this.tripId;
		// The constructor never stores null, so this returns the id's hash.
		return tripId != null ? tripId.hashCode() : 0;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// For id t1 this prints TripDetailClick(tripId=t1).
		builder.append("TripDetailClick(tripId=");
		builder.append(this.tripId);
		builder.append(")");
		return builder.toString();
	}
}
