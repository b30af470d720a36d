/*
 * Event carrying a present coupon id, which defaults to C000; equality, hashing and toString
 * depend only on that id.
 */
package app.highlight.event;

import kotlin.jvm.internal.Intrinsics;

public final class MasterBadgePresentClickEvent implements AppEvent {
	public final String couponId;

	/**
	 * The no-argument form always uses C000.
	 */
	public MasterBadgePresentClickEvent() {
		Intrinsics.checkNotNullParameter("C000", "presentCouponId");
		this.couponId = "C000";
	}

	/** Bit 0 of {@code defaults} selects the default coupon id. */
	public MasterBadgePresentClickEvent(String presentCouponId, int defaults) {
		String couponId;
		// Example: defaults 1 or 3 ignores presentCouponId and gives C000, while 0 or 2 keeps the
		// passed id.
		if ((defaults & 1) != 0) {
			couponId = "C000";
		} else {
			couponId = presentCouponId;
		}
		// The check runs after the choice, so a null presentCouponId is accepted when bit 0 is set
		// and rejected otherwise.
		Intrinsics.checkNotNullParameter(couponId, "presentCouponId");
		this.couponId = couponId;
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof MasterBadgePresentClickEvent) {
				MasterBadgePresentClickEvent event = (MasterBadgePresentClickEvent) other;
				if (Intrinsics.areEqual(this.couponId, event.couponId)) {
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
		String couponId = this.couponId;
		return couponId != null ? couponId.hashCode() : 0;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// The printed label is presentCouponId, matching the constructor parameter rather than the
		// field name.
		builder.append("MasterBadgePresentClick(presentCouponId=");
		builder.append(this.couponId);
		builder.append(")");
		return builder.toString();
	}
}
