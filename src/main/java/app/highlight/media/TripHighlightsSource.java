/*
 * Finds a trip by id in the default Realm and emits its highlights one by one. If no trip has that
 * id, the Observable fails instead.
 */
package app.highlight.media;

import app.common.util.Extensions;
import app.highlight.model.Highlight;
import app.highlight.model.Trip;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.realm.Realm;

public final class TripHighlightsSource<T, R> implements Function<String, Observable<Highlight>> {

    @Override
    public Observable<Highlight> apply(String tripId) {
        Realm instance = Realm.getDefaultInstance();

        Trip trip = Extensions.Functions.findTripById(instance, tripId);
        return trip != null ?
                Observable.fromIterable(trip.getHighlights())
                : Observable.<Highlight>error(new Throwable());
    }

    static public final TripHighlightsSource instance = new TripHighlightsSource();
}
