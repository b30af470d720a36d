/*
 * Decides whether a device location is within a highlight's radius, and records the highlight as
 * visited when it is.
 */
package app.highlight.media;

import android.location.Location;

import app.highlight.model.Highlight;

import io.reactivex.functions.Function;
import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightProximityFilter implements Function<Location, Boolean> {
    public final GeofenceManager manager;
    public final Highlight highlight;

    public HighlightProximityFilter(GeofenceManager geofenceManager, Highlight highlight) {
        this.manager = geofenceManager;
        this.highlight = highlight;
    }

    // Reports whether the location lies within the highlight's radius and marks it visited if so.
    @Override
    public Boolean apply(Location value) {
        Location location = (Location) value;
        Intrinsics.checkNotNullParameter(location, "location");
        Highlight highlight = this.highlight;
        Number latitude = highlight.getLatitude();
        boolean isClose = false;
        // A missing latitude or longitude skips the distance test entirely, so such a highlight is
        // never close.
        if (latitude != null) {
            double highlightLatitude = latitude.doubleValue();
            Number longitude = highlight.getLongitude();
            if (longitude != null) {
                double highlightLongitude = longitude.doubleValue();
                float[] results = new float[4];
                Location.distanceBetween(location.getLatitude(), location.getLongitude(), highlightLatitude, highlightLongitude, results);
                // distanceBetween writes the distance in meters into results[0]; the other array
                // slots are ignored.
                float distance = results[0];
                Long radius = highlight.getRadius();
                // A missing radius counts as 0. Since a distance is never below 0, the highlight
                // is then never close. For example, a distance of 120 m with a radius of 150 is
                // close, while the same distance with a radius of 100 is not.
                if (distance < (radius != null ? radius.longValue() : 0L)) {
                    isClose = true;
                }
            }
        }
        if (isClose) {
            String highlightId = this.highlight.getId();
            // The visited flag is written in a synchronous transaction on the calling thread,
            // before the result is returned.
            Realm.getDefaultInstance().executeTransaction(new HighlightVisitedTransaction(highlightId));
        }
        return isClose;
    }
}
