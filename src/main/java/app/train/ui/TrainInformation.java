/*
 * Immutable value holding a trip's duration and distance text, an image int and a timetable link.
 * It has value-based equality, hashing and a readable string form.
 */
package app.train.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TrainInformation {
    public final String duration;
    public final String distance;
    public final int trainImage;
    public final String timetableLink;

    public TrainInformation(String duration, String distance, int trainImage, String timetableLink) {
        super();
        this.duration = duration;
        this.distance = distance;
        this.trainImage = trainImage;
        this.timetableLink = timetableLink;
    }

    /**
     * Two objects are equal when all four fields match. The string fields are compared
     * null-safely, so two nulls count as equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TrainInformation) {
                TrainInformation that = (TrainInformation) other;
                if (Intrinsics.areEqual(this.duration, that.duration) && Intrinsics.areEqual(this.distance, that.distance) && this.trainImage == that.trainImage && Intrinsics.areEqual(this.timetableLink, that.timetableLink)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and a null string adds 0. Objects
     * that are equal under equals therefore hash alike.
     */
    public int hashCode() {
        String value = this.duration;
        int distanceHash = 0;
        int result = value != null ? value.hashCode() : 0;
        value = this.distance;
        if (value != null) {
            distanceHash = value.hashCode();
        }

        result = (result * 31 + distanceHash) * 31 + this.trainImage;
        value = this.timetableLink;
        return result * 31 + (value != null ? value.hashCode() : 0);
    }

    /**
     * Lists every field by name, and null fields print as the text null.
     */
    public String toString() {
        return "TrainInformation(duration=" + this.duration + ", distance=" + this.distance + ", trainImage=" + this.trainImage + ", timetableLink=" + this.timetableLink + ")";
    }
}
