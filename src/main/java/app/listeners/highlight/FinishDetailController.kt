/*
 * Detail screen for the finish stop of a trip. It relabels the button with the finish text and
 * shows the highlight's section image at a large radius. completeTrip gets a geofence manager when
 * one can be obtained and logs an "end_tour" event with the trip's id and direction. It then stops
 * the trip as COMPLETED and dispatches OpenTripsEvent.
 */
package app.listeners.highlight

import android.content.Context
import android.os.Bundle
import android.view.View
import app.highlight.event.OpenTripsEvent
import app.highlight.media.GeofenceManager
import app.highlight.media.GeofenceResult
import app.highlight.media.TripStopper
import app.highlight.model.Highlight
import app.highlight.model.PlaybackStatus
import app.common.util.Extensions.Functions.dispatchAction
import app.common.util.Extensions.Functions.findTripById
import app.highlight.BaseActivity
import com.VelriBex.R
import com.VelriBex.controllers.highlights.BaseHighlightDetailController

class FinishDetailController(bundle: Bundle) : BaseHighlightDetailController("finish_detail", bundle) {

    /**
     * If the bundle has no trip id, the empty string is used.
     */
    private val tripId: String = bundle.getString("com.VelriBex.TRIP_ID") ?: ""

    override fun onContentViewCreated(view: View) {
        beenThereButton.text = resources?.getString(R.string.finish_trip)

        highlight?.let {
            addSectionImage(view.context, it, R.dimen.detail_circle_radius_big)
        }

    }

    override fun completeTrip(highlight: Highlight, context: Context) {
        // The cast throws if the activity is null or is not a BaseActivity.
        val geofenceData = GeofenceManager.obtain(activity as BaseActivity)
        // Any result other than Success gives a null manager, so stopTrip then removes no
        // geofences.
        val geofenceManager = (geofenceData as? GeofenceResult.Success)?.geofenceManager
        val trip = findTripById(realm, tripId)
        trackEvent("end_tour", Bundle().apply {
            putString("trip_id", trip?.id)
            // If no trip is found, the direction is logged as the text "null".
            putString("trip_direction", trip?.direction.toString())
        })
        TripStopper.stopTrip(tripId, PlaybackStatus.COMPLETED, beenThereButton.context, geofenceManager)
        dispatchAction(beenThereButton.context, OpenTripsEvent())
    }
}
