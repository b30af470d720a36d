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
     * Default-argument entry: bit 8 of i2 resets z to false, bit 16 resets z2; other bits are
     * ignored. E.g. i2 = 24 resets both.
     */
    public static BaseHighlightDetailController createWithDefaults(HighlightDetailControllerFactory highlightDetailControllerFactory, Realm realm, String str, String str2, boolean z, boolean z2, int i2) {
        if ((i2 & 8) != 0) {
            z = false;
        }
        if ((i2 & 16) != 0) {
            z2 = false;
        }
        return highlightDetailControllerFactory.create(realm, str, str2, z, z2);
    }

    /**
     * Returns null when no highlight has the given id; str2 is read only for the finish type.
     */
    public final BaseHighlightDetailController create(Realm realm, String str, String str2, boolean z, boolean z2) {
        BaseHighlightDetailController baseHighlightDetailController;
        Intrinsics.checkNotNullParameter(realm, "realm");
        Intrinsics.checkNotNullParameter(str, "highlightId");
        Highlight highlight = Extensions.Functions.findHighlightById(realm, str);
        if (highlight == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("com.VelriBex.HIGHLIGHT_ID", str);
        bundle.putBoolean("com.VelriBex.HIGHLIGHT_OUTSIDE_TRIP", z);
        bundle.putBoolean("com.VelriBex.HIGHLIGHT_IS_OVERLAY", z2);
        // Dispatch by type ordinal: types 0 and 2 both use MustSeeDetailController, so reordering
        // that enum changes the mapping.
        switch (highlight.highlightType().ordinal()) {
            case 0:
                baseHighlightDetailController = new MustSeeDetailController(bundle);
                break;
            case 1:
                baseHighlightDetailController = new FactDetailController(bundle);
                break;
            case 2:
                baseHighlightDetailController = new MustSeeDetailController(bundle);
                break;
            case 3:
                baseHighlightDetailController = new CouponDetailController(bundle);
                break;
            case 4:
                baseHighlightDetailController = new StampDetailController(bundle);
                break;
            case 5:
                bundle.putString("com.VelriBex.TRIP_ID", str2);
                baseHighlightDetailController = new FinishDetailController(bundle);
                break;
            default:
                // Reached only if the highlight type gains constants beyond these six.
                throw new NoWhenBranchMatchedException();
        }
        return baseHighlightDetailController;
    }
}
