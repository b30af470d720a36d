/*
 * Realm write transaction that records a chosen play direction on the controller's current trip.
 */
package app.listeners;

import app.highlight.model.PlayDirection;
import app.highlight.model.Trip;

import com.VelriBex.controllers.SelectDirectionController;

import io.realm.Realm;

public final class SelectDirectionTransaction implements Realm.Transaction {
    public final SelectDirectionController controller;
    public final PlayDirection direction;

    public SelectDirectionTransaction(SelectDirectionController selectDirectionController, PlayDirection playbackState) {
        this.controller = selectDirectionController;
        this.direction = playbackState;
    }

    @Override
    public final void execute(Realm realm) {
        // The trip comes from the controller, not from the realm argument; a null trip lets the
        // transaction commit with no change.
        Trip trip = controller.getTrip();
        if (trip != null) {
            trip.setDirection(direction);
        }
    }
}
