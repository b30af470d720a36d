/*
 * Holds, in final fields, one highlight row read from the old realm file: its id, its optional
 * redeem date and whether its location circle was entered. Value equality over all three fields
 * lets instances be compared and hashed.
 */
package app.migration;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightMigration {
    public final boolean enteredLocationCircle;
    public final String highlightId;
    public final Date redeemDate;

    /**
     * The id must be non-null; the redeem date may be null.
     */
    public HighlightMigration(String id, Date redeemDate, boolean enteredLocationCircle) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.highlightId = id;
        this.redeemDate = redeemDate;
        this.enteredLocationCircle = enteredLocationCircle;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once; otherwise the other object must be a
        // HighlightMigration that matches on id, on date by equals, and on the flag.
        if (this != obj) {
            boolean equal = false;
            if (!(obj instanceof HighlightMigration)) {
                return false;
            }
            HighlightMigration highlightMigration = (HighlightMigration) obj;
            if (Intrinsics.areEqual(this.highlightId, highlightMigration.highlightId) && Intrinsics.areEqual(this.redeemDate, highlightMigration.redeemDate) && this.enteredLocationCircle == highlightMigration.enteredLocationCircle) {
                equal = true;
            }
            if (!equal) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.highlightId;
        int dateHash = 0;
        // The hash is (idHash * 31 + dateHash) * 31 + flag; id "a", a null date and true give (97
        // * 31 + 0) * 31 + 1 = 93218.
        int idPart = (id != null ? id.hashCode() : 0) * 31;
        Date date = this.redeemDate;
        if (date != null) {
            dateHash = date.hashCode();
        }
        int result = (idPart + dateHash) * 31;
        boolean entered = this.enteredLocationCircle;
        // True adds 1 and false adds 0.
        int enteredHash = entered ? 1 : 0;
        return result + enteredHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("HighlightMigration(id=");
        builder.append(this.highlightId);
        builder.append(", redeemDate=");
        builder.append(this.redeemDate);
        builder.append(", enteredLocationCircle=");
        builder.append(this.enteredLocationCircle);
        builder.append(")");
        return builder.toString();
    }
}
