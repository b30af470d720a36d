/*
 * Pages through the highlights of one trip, one HighlightCardController per highlight, with a
 * progress indicator tracking the current one. Construction loads the trip from Realm, orders its
 * highlights by play direction, appends H999 if present and registers a listener that opens detail
 * screens on click events. setupViews then starts the trip in a Realm transaction, sets the pager
 * padding and restores the last visible page. Each page change moves the indicator and records the
 * position.
 */
package com.VelriBex.controllers

import app.common.util.Extensions
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import butterknife.BindView
import com.VelriBex.R
import com.VelriBex.controllers.highlights.BaseHighlightDetailController
import app.highlight.BaseActivity
import app.highlight.model.Highlight
import app.highlight.model.PlayDirection
import app.highlight.event.AppEvent
import app.highlight.event.HighlightDetailClickEvent
import app.highlight.media.GeofenceManager
import app.highlight.media.GeofenceResult
import app.highlight.media.HighlightDetailControllerFactory
import app.highlight.media.StartTripTransaction
import app.highlight.media.SystemConfigPrefs
import app.highlight.media.TripStopper
import com.VelriBex.views.HighlightsProgressIndicator
import com.bluelinelabs.conductor.Controller
import io.realm.Realm
import java.util.LinkedHashSet

class HighlightsController(bundle: Bundle) : ViewPagerController("highlights", bundle) {
    /**
     * The bundle must carry a trip id; if it is missing, construction throws.
     */
    private val tripId: String = bundle.getString("com.VelriBex.TRIP_ID")!!

    var highlights: List<Highlight> = listOf()

    @BindView(R.id.highlights_progress_indicator)
    lateinit var highlightsProgressIndicator: HighlightsProgressIndicator

    /**
     * Hides the generic progress bar in favour of the highlights indicator, which starts at the
     * first highlight when there is one.
     */
    override fun resetProgress() {
        progressIndicator.visibility = View.GONE
        highlightsProgressIndicator.setHighlights(highlights)
        if (highlights.isNotEmpty()) {
            highlightsProgressIndicator.setCurrentPosition(highlights[0].id)
        }
    }

    override fun createPageController(position: Int): Controller {
        // The position comes from the pager and indexes the same list that getPageItems returns;
        // the card receives only the highlight id.
        val key = highlights[position].id
        val bundle = Bundle()
        bundle.putString("HIGHLIGHT_CARD_SERIALIZATION_KEY", key)

        return HighlightCardController(bundle)
    }

    override fun getPageItems(): List<Any> {
        return highlights
    }

    override fun getLayoutId(): Int {
        return R.layout.highlights_view_pager_layout
    }

    override fun setupViews(view: View) {
        super.setupViews(view)

        // A failed geofence lookup does not stop the trip from starting; the transaction gets a
        // null manager.
        val geofenceManager = when (val result: GeofenceResult = GeofenceManager.obtain(activity as BaseActivity)) {
            is GeofenceResult.Success -> result.geofenceManager
            is GeofenceResult.Failure -> null
        }

        (TripStopper.realmLazy.value as Realm).executeTransaction(
            StartTripTransaction(
                geofenceManager,
                tripId,
                view.context
            )
        )

        // Together with the horizontal padding, this lets neighbouring pages show at the edges.
        viewPager.clipToPadding = false

        if (resources != null) {
            val padding = resources!!.getDimensionPixelOffset(R.dimen.view_pager_padding)
            viewPager.setPadding(padding, 0, padding, 0)
        }

        // Falls back to the first page when nothing is stored for this trip.
        viewPager.currentItem = view.context.getSharedPreferences("com.VelriBex.SystemConfiguration", Context.MODE_PRIVATE).getInt("LAST_VISIBLE_HIGHLIGHT_"+tripId, 0)
    }

    override fun onPageSelected(position: Int) {
        highlightsProgressIndicator.setCurrentPosition(highlights[position].id)
        activity?.let {
            // Skipped when no activity is attached.
            SystemConfigPrefs.saveLastVisibleHighlight(it, tripId, position)
        }
    }

    init {
        val realm: Realm = realm

        // If the trip is not found, highlights stays empty and the pager has no pages.
        Extensions.Functions.findTripById(realm, tripId)?.also { trip ->
            // For the backward direction the groups are reversed, while runs of
            // non-standalone highlights keep their own order
            val highlightList: List<Highlight> = if (trip.direction != PlayDirection.BACKWARD) {
                trip.highlights.toList()
            } else {
                val groups = ArrayList<MutableList<Highlight>>()
                for (highlight in trip.highlights) {
                    val lastGroup = groups.lastOrNull()
                    val previous = lastGroup?.lastOrNull()
                    // Example: A long-distance, B short, C short, D long-distance, E short gives
                    // groups [A], [B, C], [D], [E], which flatten to E, D, B, C, A.
                    if (previous != null && !previous.transportType().isLongDistance && !highlight.transportType().isLongDistance) {
                        lastGroup!!.add(highlight)
                        continue
                    }
                    groups.add(mutableListOf(highlight))
                }
                groups.asReversed().flatten()
            }

            //Query for the H999 highlight and add it to the list at the end
            val highlights = mutableListOf<Highlight>()
            highlights.addAll(highlightList)

            // H999 is added only if it exists.
            Extensions.Functions.findHighlightById(realm, "H999")?.also { highlights.add(it) }

            this.highlights = highlights
        }

        val listeners = eventBus.listeners
        // The handler set for this event type is created on first use. Each click event builds a
        // detail controller for that highlight within this trip, and nothing is pushed when the
        // factory returns null.
        listeners.getOrPut(HighlightDetailClickEvent::class) { LinkedHashSet() }.add { action: AppEvent ->
            if (action is HighlightDetailClickEvent) {

                val controller: BaseHighlightDetailController? = HighlightDetailControllerFactory.INSTANCE.create(this@HighlightsController.realm, action.highlightId, tripId, false, false)
                controller?.let {
                    pushController(it)
                }

            } else {
                // Other event types that reach this handler are only logged.
                Log.println(Log.VERBOSE, "HighlightsController", "Action $action is not of the correct type.")
            }
        }
    }

}
