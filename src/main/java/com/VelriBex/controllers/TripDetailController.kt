/*
 * Fills a trip detail screen from a trip record looked up by the id passed in its arguments, and
 * sets its start and cancel buttons to match how far that trip has progressed. The constructor
 * registers a click handler on the shared event bus that opens a highlight's detail screen for
 * this trip. setupViews then loads the trip once and fills the lead text, one or two train cells,
 * the header image and a vertical list of highlight rows. onAttach calls updateButtons on each
 * attach, so the button labels follow the trip state current at that moment. The field values are
 * assigned from outside this class before setupViews runs.
 */
package com.VelriBex.controllers

import app.common.util.Extensions
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import com.VelriBex.R
import app.highlight.event.AppEvent as Action
import app.highlight.event.HighlightDetailClickEvent
import app.highlight.model.HighlightType
import app.highlight.model.PlayDirection
import app.highlight.model.PlaybackStatus
import app.highlight.model.Trip
import app.highlight.media.ContentKey
import app.highlight.media.HighlightDetailControllerFactory
import app.highlight.media.ImageKind
import app.highlight.media.Logger
import app.train.ui.TrainInformation
import com.VelriBex.views.HighlightListItem
import com.VelriBex.views.TripDetailTrainView
import com.bluelinelabs.conductor.Controller.RetainViewMode
import com.facebook.drawee.view.SimpleDraweeView
import java.util.LinkedHashSet
import java.util.Locale

class TripDetailController(bundle: Bundle) : BaseController(VIEW_ID, bundle) {

    @BindView(R.id.header)
    @JvmField
    var header: TextView? = null
    @BindView(R.id.linearLayout)
    @JvmField
    var linearLayout: LinearLayout? = null
    @BindView(R.id.lead)
    @JvmField
    var lead: TextView? = null
    @BindView(R.id.train_cell1)
    @JvmField
    var trainView1: TripDetailTrainView? = null
    @BindView(R.id.train_cell2)
    @JvmField
    var trainView2: TripDetailTrainView? = null
    @BindView(R.id.train_separator)
    @JvmField
    var trainSeparator: ConstraintLayout? = null
    @BindView(R.id.cancel_button)
    @JvmField
    var cancelButton: TextView? = null
    @BindView(R.id.start_button)
    @JvmField
    var startButton: Button? = null
    @BindView(R.id.detail_image)
    @JvmField
    var detailImage: SimpleDraweeView? = null

    /**
     * Read once at construction; the same id drives the trip lookup and is handed to every
     * highlight detail screen opened from here.
     */
    val tripId = bundle.getString("com.VelriBex.TRIP_ID") ?: ""

    /**
     * Stays null until setupViews finds the trip; while null, setupViews fills nothing and
     * onAttach leaves the buttons unchanged.
     */
    var trip: Trip? = null

    init {
        // With RETAIN_DETACH, Conductor keeps the view while the controller is detached, so rows
        // already added to the list survive a detach and reattach.
        retainViewMode = RetainViewMode.RETAIN_DETACH
        // Listeners are grouped per event class; getOrPut creates the LinkedHashSet on first use,
        // so handlers run in the order they were added.
        val handlers = eventBus.listeners.getOrPut(HighlightDetailClickEvent::class) { LinkedHashSet() }
        handlers.add { action: Action ->
            if (action is HighlightDetailClickEvent) {
                // The factory may return null, in which case nothing is pushed; any other event
                // type reaching this handler is only logged.
                HighlightDetailControllerFactory.INSTANCE.create(realm, action.highlightId,
                        tripId, true, false)?.let { pushController(it) }
            } else {
                Logger.logErrorMessage(2, "Action $action is not of the correct type.")
            }
        }
    }

    override fun setupViews(view: View) {
        super.setupViews(view)

        trip = Extensions.Functions.findTripById(realm, tripId)
        trip?.let { trip ->

            val leadKey = ContentKey.TRIP_LEAD.formatKey(trip.id)
            // getIdentifier returns 0 when no string resource has that name, so the text falls
            // back to the key itself with a prefix.
            val leadId = view.context.resources.getIdentifier(leadKey, "string", view.context.packageName)
            lead!!.text =
                    if (leadId > 0) view.context.resources.getString(leadId) else "TBT: $leadKey"

            val timetableKey = ContentKey.TIMETABLE_LINK.formatKey(trip.id)
            val timetableId = view.context.resources.getIdentifier(timetableKey, "string", view.context.packageName)
            val timetableLink =
                    if (timetableId > 0) view.context.resources.getString(timetableId) else "TBT: $timetableKey"

            val duration1 = trip.duration
            val distance1 = trip.distance
            // The pattern is formatted by resolveImageRes; the second cell uses a different
            // pattern, so each cell can show its own image.
            val image1 = trip.resolveImageRes(view.context, "%s_train_image")

            val trainInfo1 = TrainInformation(
                    duration1 ?: "",
                    distance1 ?: "",
                    image1,
                    timetableLink
            )

            trainView1!!.showTripDetail(trainInfo1)

            // The second train cell and its separator appear only when a second timetable string
            // exists for this trip; otherwise both are GONE, so the first cell stands alone.
            if (view.context.resources
                            .getIdentifier(
                                    ContentKey.TIMETABLE_LINK_2.formatKey(trip.id),
                                    "string",
                                    view.context.packageName) != 0) {
                val timetableKey2 = ContentKey.TIMETABLE_LINK_2.formatKey(trip.id)
                val timetableId2 = view.context.resources.getIdentifier(timetableKey2, "string", view.context.packageName)
                val timetableLink2 =
                        if (timetableId2 > 0) view.context.resources.getString(timetableId2) else "TBT: $timetableKey2"

                val duration2 = trip.duration2
                val distance2 = trip.distance2
                val image2 = trip.resolveImageRes(view.context, "%s_train_image_2")

                val trainInfo2 = TrainInformation(
                        duration2 ?: "",
                        distance2 ?: "",
                        image2,
                        timetableLink2
                )
                trainView2!!.showTripDetail(trainInfo2)
                trainView2!!.visibility = View.VISIBLE
                trainSeparator!!.visibility = View.VISIBLE
            } else {
                trainView2!!.visibility = View.GONE
                trainSeparator!!.visibility = View.GONE
            }

            header!!.text = trip.getLocalizedTitle(view.context)
            detailImage!!.setActualImageResource(trip.getSectionImageRes(view.context))

            // Iterates by index so first and last rows can be found; null entries are skipped but
            // still count toward the index.
            for (index in 0 until trip.highlights.size) {
                trip.highlights[index]?.let { highlightItem ->
                    val beginning = when (index) {
                        0 -> HIGHLIGHT_ITEM_FIRST
                        else -> HIGHLIGHT_ITEM_MIDDLE
                    }

                    // The last-row check runs after the first-row check and wins over it, so a
                    // list with one highlight gives that row the LAST style. With three highlights
                    // the rows are FIRST, MIDDLE, LAST.
                    val position = when (index) {
                        trip.highlights.size - 1 -> HIGHLIGHT_ITEM_LAST
                        else -> beginning
                    }

                    HighlightListItem(view.context).apply {
                        highlightId = highlightItem.id
                        this.title.text = highlightItem.localizedTitle(context)
                        val subtitleText = when {
                            highlightItem.hasSubtitle() -> highlightItem.localizedSubtitle(context)
                            else -> ""
                        }
                        subtitle.text = subtitleText
                        // The upper and lower connector lines are hidden at the open ends, so the
                        // rows draw one continuous line from the first item to the last.
                        when (position) {
                            HIGHLIGHT_ITEM_FIRST -> {
                                upperLine.visibility = View.GONE
                                lowerLine.visibility = View.VISIBLE
                            }
                            HIGHLIGHT_ITEM_MIDDLE -> {
                                upperLine.visibility = View.VISIBLE
                                lowerLine.visibility = View.VISIBLE
                            }
                            HIGHLIGHT_ITEM_LAST -> {
                                upperLine.visibility = View.VISIBLE
                                lowerLine.visibility = View.GONE
                            }
                        }

                        // Some highlight types use a fixed mipmap, the others look theirs up by name
                        val imageRes: Int? = when (highlightItem.highlightType().ordinal) {
                            // The resource name is lowercased with a fixed locale, so the lookup
                            // does not change with the device language.
                            0, 2 -> imageView.context.resources.getIdentifier(
                                    ImageKind.DETAIL.fileName(highlightItem).lowercase(Locale.GERMAN),
                                    "mipmap",
                                    imageView.context.packageName)
                            1 -> R.mipmap.img_fact
                            3 -> R.mipmap.img_coupon
                            4 -> R.mipmap.bg_stamp_empty
                            // For this ordinal imageRes is null, so the row keeps whatever image
                            // its view already shows.
                            5 -> null
                            else -> throw NoWhenBranchMatchedException()
                        }
                        imageRes?.let { imageView.setActualImageResource(it) }

                        // Highlights without details, facts excepted, get another title style
                        if (!highlightItem.hasSubtitle() && highlightItem.highlightType() != HighlightType.FACT) {
                            TextViewCompat.setTextAppearance(title, R.style.HighlightListItemTitleInactive)
                        }
                        // Rows are appended in list order, so the on-screen order matches
                        // trip.highlights.
                        this@TripDetailController.linearLayout!!.addView(this)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.controller_trip_detail
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        // Counts as underway when playback is STARTED, or when the direction code is above
        // UNSTARTED's even though playback was never started. Example: state not STARTED and
        // direction UNSTARTED gives false, so the button reads Start and Cancel is hidden.
        trip?.let { trip ->
            updateButtons(view.context,
                    (trip.state == PlaybackStatus.STARTED ||
                            trip.direction.code > PlayDirection.UNSTARTED.code))
        }
    }

    /**
     * When tripUnderway is true the start button reads Continue and Cancel is shown. When false it reads
     * Start and Cancel is hidden.
     */
    fun updateButtons(context: Context, tripUnderway: Boolean) {
        if (tripUnderway) {
            startButton!!.text = context.getString(R.string.tripDetailContinueAction)
            // The span covers the whole string, from 0 to its length, so the entire Cancel label
            // is underlined.
            cancelButton!!.text = SpannableString(context.getString(R.string.cancel)).apply { setSpan(UnderlineSpan(), 0, length, 0) }
            cancelButton!!.visibility = View.VISIBLE
        } else {
            startButton!!.text = context.getString(R.string.tripDetailStartAction)
            cancelButton!!.visibility = View.GONE
        }
    }


    companion object {
        const val VIEW_ID = "trip_detail"

        const val HIGHLIGHT_ITEM_FIRST = 0
        const val HIGHLIGHT_ITEM_MIDDLE = 1
        const val HIGHLIGHT_ITEM_LAST = 2
    }
}
