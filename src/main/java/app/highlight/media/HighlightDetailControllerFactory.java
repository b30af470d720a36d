/*
 * Builds the detail screen controller for a highlight. It looks the highlight up in Realm by id,
 * packs the id and two display flags into a Bundle, and then picks the controller class from the
 * highlight's type. For the finish type it also adds the trip id. createWithDefaults applies
 * default values to the two flags and then calls create.
 */
package app.highlight.media;

import android.os.Bundle;

import app.listeners.highlight.FactDetailController;
import app.listeners.highlight.FinishDetailController;
import app.listeners.highlight.MustSeeDetailController;
import app.highlight.model.Highlight;

import com.VelriBex.controllers.highlights.BaseHighlightDetailController;
import com.VelriBex.controllers.highlights.CouponDetailController;
import com.VelriBex.controllers.highlights.StampDetailController;

import app.common.util.Extensions;

import io.realm.Realm;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class HighlightDetailControllerFactory {
    public static final HighlightDetailControllerFactory INSTANCE = new HighlightDetailControllerFactory();

    /**
     * Default-argument entry: bit 8 of defaults resets outsideTrip to false, bit 16 resets isOverlay; other bits are
     * ignored. E.g. defaults = 24 resets both.
     */
    public static BaseHighlightDetailController createWithDefaults(HighlightDetailControllerFactory factory, Realm realm, String highlightId, String tripId, boolean outsideTrip, boolean isOverlay, int defaults) {
        if ((defaults & 8) != 0) {
            outsideTrip = false;
        }
        if ((defaults & 16) != 0) {
            isOverlay = false;
        }
        return factory.create(realm, highlightId, tripId, outsideTrip, isOverlay);
    }

    /**
     * Returns null when no highlight has the given id; tripId is read only for the finish type.
     */
    public final BaseHighlightDetailController create(Realm realm, String highlightId, String tripId, boolean outsideTrip, boolean isOverlay) {
        BaseHighlightDetailController controller;
        Intrinsics.checkNotNullParameter(realm, "realm");
        Intrinsics.checkNotNullParameter(highlightId, "highlightId");
        // This lookup is the only database read. If it finds nothing, the method returns null
        // before any Bundle or controller is built.
        Highlight highlight = Extensions.Functions.findHighlightById(realm, highlightId);
        if (highlight == null) {
            return null;
        }
        // Every controller gets the same three entries: the highlight id, the outside-trip flag
        // and the overlay flag. Only the finish case adds a fourth.
        Bundle bundle = new Bundle();
        bundle.putString("com.VelriBex.HIGHLIGHT_ID", highlightId);
        bundle.putBoolean("com.VelriBex.HIGHLIGHT_OUTSIDE_TRIP", outsideTrip);
        bundle.putBoolean("com.VelriBex.HIGHLIGHT_IS_OVERLAY", isOverlay);
        // The choice depends on the position of the type's constant, not its name. Both position 0
        // and position 2 open MustSeeDetailController.
        switch (highlight.highlightType().ordinal()) {
            case 0:
                controller = new MustSeeDetailController(bundle);
                break;
            case 1:
                controller = new FactDetailController(bundle);
                break;
            case 2:
                controller = new MustSeeDetailController(bundle);
                break;
            case 3:
                controller = new CouponDetailController(bundle);
                break;
            case 4:
                controller = new StampDetailController(bundle);
                break;
            case 5:
                // tripId may be null, since it is not checked above. In that case the Bundle
                // simply stores null under the trip id key.
                bundle.putString("com.VelriBex.TRIP_ID", tripId);
                controller = new FinishDetailController(bundle);
                break;
            // The default branch is reached only for a type position above 5.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return controller;
    }
}
