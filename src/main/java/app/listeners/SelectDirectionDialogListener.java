/*
 * Dialog click handler that starts the controller's tour in the direction chosen when the listener
 * was built.
 */
package app.listeners;

import android.content.DialogInterface;

import app.highlight.model.PlayDirection;

import com.VelriBex.controllers.SelectDirectionController;

public final class SelectDirectionDialogListener implements DialogInterface.OnClickListener {
    public final SelectDirectionController controller;
    public final PlayDirection direction;

    public SelectDirectionDialogListener(SelectDirectionController selectDirectionController, PlayDirection playbackState) {
        this.controller = selectDirectionController;
        this.direction = playbackState;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        controller.startTour(this.direction);
    }
}
