/*
 * Binds the trip detail controller's views into its nullable fields and wires its cancel and start
 * buttons. init looks each view up by id and fails at once if a required view is missing. It keeps
 * the raw button views so unbind can detach their listeners. Cancel records an analytics event,
 * stops the trip and goes back. Start branches on the trip's direction and on whether a geofence
 * manager can be obtained. unbind clears every field it set; calling it a second time throws.
 */
package com.VelriBex.controllers

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import com.VelriBex.R
import app.highlight.BaseActivity
import app.highlight.model.PlayDirection
import app.highlight.model.PlaybackStatus
import app.highlight.media.GeofenceManager
import app.highlight.media.GeofenceResult
import app.highlight.media.AskPermissionException
import app.highlight.media.ExplainPermissionException
import app.highlight.media.TripStopper
import app.listeners.TripDetailRouteCallback
import com.VelriBex.views.TripDetailTrainView
import com.facebook.drawee.view.SimpleDraweeView

class TripDetailController_ViewBinding(
        target: TripDetailController,
        source: View
) : BaseController_ViewBinding(target, source) {

    /**
     * Nulled by unbind, which doubles as the marker that bindings were already cleared.
     */
    var target: TripDetailController? = target
    var cancelButtonView: View? = null
    var startButtonView: View? = null

    override fun unbind() {
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.header = null
        target.linearLayout = null
        target.lead = null
        target.trainView1 = null
        target.trainView2 = null
        target.trainSeparator = null
        target.cancelButton = null
        target.startButton = null
        target.detailImage = null

        // Removes the listeners first, because each one captures target and would otherwise keep
        // the controller reachable through the button views.
        cancelButtonView!!.setOnClickListener(null)
        cancelButtonView = null
        startButtonView!!.setOnClickListener(null)
        startButtonView = null

        super.unbind()
    }

    init {
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView::class.java)
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout::class.java)
        target.lead = Utils.findRequiredViewAsType(source, R.id.lead, "field 'lead'", TextView::class.java)
        target.trainView1 = Utils.findRequiredViewAsType(source, R.id.train_cell1, "field 'trainView1'", TripDetailTrainView::class.java)
        target.trainView2 = Utils.findRequiredViewAsType(source, R.id.train_cell2, "field 'trainView2'", TripDetailTrainView::class.java)
        target.trainSeparator = Utils.findRequiredViewAsType(source, R.id.train_separator, "field 'trainSeparator'", ConstraintLayout::class.java)
        // The view is found first and then cast, so the uncast reference can be kept for unbind
        // while the typed one goes to the controller.
        Utils.findRequiredView(source,
                R.id.cancel_button, "field 'cancelButton' and method 'onCancelClick'").let { cancelButton ->
            target.cancelButton = Utils.castView(cancelButton, R.id.cancel_button, "field 'cancelButton'", TextView::class.java)
            cancelButtonView = cancelButton

            // Butter Knife's DebouncingOnClickListener ignores a repeated click arriving before
            // the first one has been handled, so one tap does not trigger two cancels.
            cancelButton.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(clickedView: View) {
                    val trip = target.trip
                    // Assumes the host activity is BaseActivity, because the cast throws
                    // otherwise. When no geofence manager is obtained, the trip is still stopped
                    // with null.
                    val geofenceManager: GeofenceManager? = when (val result = GeofenceManager.obtain(
                            target.activity as BaseActivity)) {
                        is GeofenceResult.Success -> result.geofenceManager
                        is GeofenceResult.Failure -> null
                    }
                    // With no trip, nothing is tracked or stopped, but the buttons are still reset
                    // and back navigation still runs.
                    trip?.apply {
                        // The bundle carries the trip id and direction name for the cancel_tour
                        // event, and only then is the trip stopped with status NONE.
                        Bundle().apply {
                            putString("trip_id", id)
                            putString("trip_direction", direction.toString())
                            target.trackEvent("cancel_tour", this)
                        }.also {
                            TripStopper.stopTrip(id, PlaybackStatus.NONE, clickedView.context,
                                    geofenceManager)
                        }
                    }

                    // Puts the buttons back into the Start state, with Cancel hidden, before
                    // leaving the screen.
                    target.updateButtons(clickedView.context, false)
                    target.router.handleBack()
                }
            })
        }
        Utils.findRequiredView(source,
                R.id.start_button, "field 'startButton' and method 'onTripStartClick'").let { startButton ->
            target.startButton = Utils.castView(startButton, R.id.start_button, "field 'startButton'", Button::class.java)
            startButtonView = startButton
            startButton.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(clickedView: View) {
                    val trip = target.trip
                    // A tap does nothing while the controller has no trip loaded.
                    if (trip != null) {
                        val tripInfo = Bundle()
                        // Uses the same argument key that TripDetailController reads, so the next
                        // screens can look up the same trip.
                        tripInfo.putString("com.VelriBex.TRIP_ID", target.tripId)
                        // A trip with no chosen direction goes to direction selection before
                        // anything else.
                        if (trip.direction == PlayDirection.UNSTARTED) {
                            target.pushController(SelectDirectionController(tripInfo))
                        } else {
                            // A trip that already has a direction needs a geofence manager; only
                            // on success does the highlights screen open, under the given router
                            // tag.
                            when (val result = GeofenceManager.obtain(target.activity as BaseActivity)) {
                                is GeofenceResult.Success -> {
                                    target.pushWithTag(HighlightsController(tripInfo), "com.VelriBex.HIGHLIGHTS_ROUTER_TAG")
                                }
                                is GeofenceResult.Failure -> when (result.cause) {
                                    is AskPermissionException -> {
                                        // Starts a permission request; if it is accepted, the
                                        // callback receives the controller and the trip arguments
                                        // so it can continue the route.
                                        val geofenceRequest = GeofenceManager.requestPermissions(target.activity as AppCompatActivity)
                                        geofenceRequest.onAccepted(TripDetailRouteCallback(target, tripInfo))
                                        geofenceRequest.ask()
                                    }
                                    is ExplainPermissionException ->
                                        target.pushController(LocationRequestController(tripInfo))
                                }
                            }
                        }
                    }
                }
            })
        }
        // Bound after both buttons, so every field that unbind clears has been assigned by the end
        // of init.
        target.detailImage = Utils.findRequiredViewAsType(source, R.id.detail_image, "field 'detailImage'", SimpleDraweeView::class.java)
    }
}
