/*
 * Maps one highlight to an Observable of the remote image URLs that fit its type. ImageKind builds
 * each candidate URL, empty slots are dropped, and the rest are emitted in array order before the
 * stream completes.
 */
package app.highlight.media;

import app.highlight.model.Highlight;
import app.highlight.model.HighlightType;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class HighlightImageUrls<T, R> implements Function<Highlight, Observable<String>> {

    @Override
    public Observable<String> apply(Highlight highlight) {
        // Order: detail (MUST_SEE, EXCURSION, COUPON), then optional detail when hasOptionalImage() is true, then
        // the coupon image. A coupon yields both detail and coupon URLs.
        String[] imageUrls = new String[]{
                highlight.highlightType() != HighlightType.MUST_SEE && highlight.highlightType() != HighlightType.EXCURSION && highlight.highlightType() != HighlightType.COUPON ? null : ImageKind.DETAIL.buildUrl(highlight),
                highlight.hasOptionalImage() ? ImageKind.OPTIONAL_DETAIL.buildUrl(highlight) : null,
                highlight.highlightType() == HighlightType.COUPON ? ImageKind.COUPON.buildUrl(highlight) : null
        };

        // A FACT, STAMP or FINISH highlight with no optional image fills no slot, so the
        // Observable completes without emitting anything.
        List<String> imagesUrlsList = new ArrayList<>();

        for (String element : imageUrls) {
            if (null != element) {
                imagesUrlsList.add(element);
            }
        }

        return Observable.fromIterable(imagesUrlsList);
    }

    /**
     * Holds no state, so one shared instance maps every highlight.
     */
    static public final HighlightImageUrls instance = new HighlightImageUrls();
}
