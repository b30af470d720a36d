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

/**
 * Copies saved trip and highlight state onto rows already in the new realm. Saved ids with no row
 * are dropped, and rows with no saved entry are left as they are.
 */
public final class MigrationTransaction implements Realm.Transaction {
    public final List<HighlightMigration> highlightMigrations;
    public final List<TripMigration> tripMigrations;

    public MigrationTransaction(List<TripMigration> tripMigrations, List<HighlightMigration> highlightMigrations) {
        this.tripMigrations = tripMigrations;
        this.highlightMigrations = highlightMigrations;
    }

    @Override
    public final void execute(Realm realm) {
        Object match;
        List<TripMigration> list = this.tripMigrations;
        Intrinsics.checkNotNullExpressionValue(realm, "it");
        RealmQuery realmQuery = realm.where(Trip.class);
        RealmResults trips = realmQuery.findAll();
        Intrinsics.checkNotNullExpressionValue(trips, "realm.where<Trip>().findAll()");
        Iterator it = trips.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Trip trip = (Trip) it.next();
            // Searches from the end of the list, so if a trip id appears twice, the later entry
            // wins.
            ListIterator<TripMigration> listIterator = list.listIterator(list.size());
            while (true) {
                if (!listIterator.hasPrevious()) {
                    match = null;
                    break;
                }
                match = listIterator.previous();
                if (Intrinsics.areEqual(((TripMigration) match).tripId, trip.getId())) {
                    break;
                }
            }
            TripMigration tripMigration = (TripMigration) match;
            if (tripMigration != null) {
                int rawPlayState = tripMigration.playState;
                PlaybackStatus playbackStatus = PlaybackStatus.NONE;
                // A state matching no known code aborts the whole transaction, with the raw value
                // in the message. NONE is kept only for its own code.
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
                                StringBuilder builder = new StringBuilder("Value ");
                                builder.append(tripMigration.playState);
                                builder.append(" is not a valid PlayState");
                                // sneakyThrow lets a checked Exception leave a method that
                                // declares none.
                                throw sneakyThrow(new Exception(builder.toString()));
                            }
                        }
                    }
                }
                trip.setState(playbackStatus);
                int rawPlayDirection = tripMigration.playDirection;
                PlayDirection playbackState = PlayDirection.UNSTARTED;
                // Directions follow the same rule: UNSTARTED, FORWARD or BACKWARD, and anything
                // else aborts.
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
                realm.copyToRealmOrUpdate(trip);
            }
        }
        Iterable iterable = this.highlightMigrations;
        RealmQuery realmQuery2 = realm.where(Highlight.class);
        RealmResults highlights = realmQuery2.findAll();
        Intrinsics.checkNotNullExpressionValue(highlights, "realm.where<Highlight>().findAll()");
        for (Iterator highlightIterator = highlights.iterator(); highlightIterator.hasNext();) {
            Highlight next = (Highlight) highlightIterator.next();
            Object highlightMatch = null;
            // Highlights are searched from the front, unlike trips, so for a repeated id the first
            // entry wins.
            Iterator it2 = iterable.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                Object candidate = it2.next();
                if (Intrinsics.areEqual(((HighlightMigration) candidate).highlightId, next.getId())) {
                    highlightMatch = candidate;
                    break;
                }
            }
            HighlightMigration highlightMigration = (HighlightMigration) highlightMatch;
            if (highlightMigration != null) {
                // A null redeem date is passed through as null.
                next.setDate(highlightMigration.redeemDate);
                next.setVisited(highlightMigration.enteredLocationCircle);
                realm.copyToRealmOrUpdate(next);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast is never checked and the given throwable propagates as it is.
        // The return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
