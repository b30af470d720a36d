/*
 * Realm write transaction that copies saved trip and highlight state into the matching rows of the
 * new realm. Each Trip is matched to a TripMigration by id, its raw codes are converted to
 * PlaybackStatus and PlayDirection, and it is written back. Each Highlight is then matched to a
 * HighlightMigration and given its redeem date and visited flag. Rows without a saved entry are
 * left unchanged, and an unknown raw code ends execute with an exception.
 */
package app.migration;

import app.highlight.model.Highlight;
import app.highlight.model.PlayDirection;
import app.highlight.model.PlaybackStatus;
import app.highlight.model.Trip;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;

public final class MigrationTransaction implements Realm.Transaction {
    public final List<HighlightMigration> highlightMigrations;
    public final List<TripMigration> tripMigrations;

    public MigrationTransaction(List<TripMigration> tripMigrations, List<HighlightMigration> highlightMigrations) {
        this.tripMigrations = tripMigrations;
        this.highlightMigrations = highlightMigrations;
    }

    @Override
    public final void execute(Realm realm) {
        // Holds the search result for the current trip; null means no saved entry has its id.
        TripMigration match;
        List<TripMigration> savedTrips = this.tripMigrations;
        Intrinsics.checkNotNullExpressionValue(realm, "it");
        RealmQuery tripQuery = realm.where(Trip.class);
        RealmResults trips = tripQuery.findAll();
        Intrinsics.checkNotNullExpressionValue(trips, "realm.where<Trip>().findAll()");
        Iterator tripIterator = trips.iterator();
        while (true) {
            if (!tripIterator.hasNext()) {
                break;
            }
            Trip trip = (Trip) tripIterator.next();
            // The list is walked from its end, so with duplicate ids the last saved entry wins.
            // Each trip scans the whole list, costing trips times entries comparisons.
            ListIterator<TripMigration> listIterator = savedTrips.listIterator(savedTrips.size());
            while (true) {
                if (!listIterator.hasPrevious()) {
                    match = null;
                    break;
                }
                match = listIterator.previous();
                if (Intrinsics.areEqual(match.tripId, trip.getId())) {
                    break;
                }
            }
            TripMigration tripMigration = match;
            if (tripMigration != null) {
                int rawPlayState = tripMigration.playState;
                PlaybackStatus playbackStatus = PlaybackStatus.NONE;
                // NONE is the default and is kept when the code equals NONE's; otherwise STARTED,
                // PAUSED and COMPLETED are tried in turn.
                if (rawPlayState != playbackStatus.code) {
                    PlaybackStatus started = PlaybackStatus.STARTED;
                    if (rawPlayState == started.code) {
                        playbackStatus = started;
                    } else {
                        PlaybackStatus paused = PlaybackStatus.PAUSED;
                        if (rawPlayState == paused.code) {
                            playbackStatus = paused;
                        } else {
                            PlaybackStatus completed = PlaybackStatus.COMPLETED;
                            if (rawPlayState == completed.code) {
                                playbackStatus = completed;
                            } else {
                                // If a code such as 9 matched none of the four, the message would
                                // read "Value 9 is not a valid PlayState".
                                StringBuilder builder = new StringBuilder("Value ");
                                builder.append(tripMigration.playState);
                                builder.append(" is not a valid PlayState");
                                // sneakyThrow lets this checked Exception leave execute, which
                                // declares none.
                                throw sneakyThrow(new Exception(builder.toString()));
                            }
                        }
                    }
                }
                trip.setState(playbackStatus);
                int rawPlayDirection = tripMigration.playDirection;
                PlayDirection playbackState = PlayDirection.UNSTARTED;
                // UNSTARTED is the default; FORWARD and then BACKWARD are tried next, and any
                // other code throws as in the state case.
                if (rawPlayDirection != playbackState.code) {
                    PlayDirection forward = PlayDirection.FORWARD;
                    if (rawPlayDirection == forward.code) {
                        playbackState = forward;
                    } else {
                        PlayDirection backward = PlayDirection.BACKWARD;
                        if (rawPlayDirection == backward.code) {
                            playbackState = backward;
                        } else {
                            StringBuilder builder = new StringBuilder("Value ");
                            builder.append(tripMigration.playDirection);
                            builder.append(" is not a valid PlayDirection");
                            throw sneakyThrow(new Exception(builder.toString()));
                        }
                    }
                }
                trip.setDirection(playbackState);
                // The trip is written back with copyToRealmOrUpdate only after both enum fields
                // are set.
                realm.copyToRealmOrUpdate(trip);
            }
        }
        Iterable<HighlightMigration> savedHighlights = this.highlightMigrations;
        RealmQuery highlightQuery = realm.where(Highlight.class);
        RealmResults highlights = highlightQuery.findAll();
        Intrinsics.checkNotNullExpressionValue(highlights, "realm.where<Highlight>().findAll()");
        for (Iterator highlightIterator = highlights.iterator(); highlightIterator.hasNext();) {
            Highlight highlight = (Highlight) highlightIterator.next();
            HighlightMigration highlightMatch = null;
            // Unlike trips, highlights are searched forward, so the first saved entry with a
            // matching id wins.
            Iterator<HighlightMigration> savedIterator = savedHighlights.iterator();
            while (true) {
                if (!savedIterator.hasNext()) {
                    break;
                }
                HighlightMigration candidate = savedIterator.next();
                if (Intrinsics.areEqual(candidate.highlightId, highlight.getId())) {
                    highlightMatch = candidate;
                    break;
                }
            }
            HighlightMigration highlightMigration = highlightMatch;
            if (highlightMigration != null) {
                // A null saved date is written through as null, and the visited flag takes
                // enteredLocationCircle.
                highlight.setDate(highlightMigration.redeemDate);
                highlight.setVisited(highlightMigration.enteredLocationCircle);
                realm.copyToRealmOrUpdate(highlight);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so no check happens and the original throwable
        // is thrown; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
