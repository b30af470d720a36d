/*
 * Lets the user pick which direction of a trip to play: it fills two buttons with direction titles
 * and shows a background image, and may warn first if another trip is already playing. The trip is
 * read lazily from Realm using the id passed in the bundle, and both setup and start depend on it.
 * Starting a trip runs an Rx pipeline on the io scheduler while a loader is shown. On success it
 * runs a Realm transaction, logs an analytics event, routes by geofence permission state and
 * removes this screen. On error it records the exception and shows a toast.
 */
package com.VelriBex.controllers

import app.common.util.Extensions
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView

import com.VelriBex.R
import com.facebook.drawee.view.SimpleDraweeView

import app.listeners.DismissDialogListener
import app.listeners.SelectDirectionDialogListener
import app.listeners.SelectDirectionRouteCallback
import app.listeners.SelectDirectionTransaction
import app.highlight.model.PlayDirection
import app.highlight.model.PlaybackStatus
import app.highlight.model.Trip
import app.highlight.media.ImageSourceFactory
import app.highlight.media.PipelineFunctionAdapter
import app.highlight.media.TripHighlightsSource
import app.highlight.media.ExplainPermissionException
import app.highlight.media.HighlightImageUrls
import app.highlight.media.Logger
import app.highlight.media.ContentKey
import app.highlight.media.GeofenceManager
import app.highlight.media.GeofenceResult
import app.highlight.media.AskPermissionException

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SelectDirectionController(bundle: Bundle) : BaseController("select_direction", bundle) {
    @BindView(R.id.select_direction_forward) lateinit var forwardButton: Button
    @BindView(R.id.select_direction_backward) lateinit var backwardButton: Button
    @BindView(R.id.select_direction_loader) lateinit var loader: ConstraintLayout
    @BindView(R.id.select_direction_image) lateinit var backgroundImage: SimpleDraweeView

    /**
     * Limit on how often the stop-active-trip warning is shown; once the stored counter reaches 2,
     * trips start without asking.
     */
    private val maxDialogShows = 2

    /**
     * A missing id becomes an empty string, and if no trip is found, setupViews and startTour do
     * nothing.
     */
    private val tripId: String = bundle.getString("com.VelriBex.TRIP_ID") ?: ""
    /**
     * Looked up on first access and cached, so a trip missing at that moment stays null for this
     * controller's lifetime.
     */
    val trip: Trip? by lazy { Extensions.Functions.findTripById(getRealm(), tripId) }

    override fun getLayoutId(): Int = R.layout.select_direction_controller

    override fun setupViews(view: View) {
        super.setupViews(view)
        trip?.let { trip ->
            view.context.let { context ->
                forwardButton.text = trip.getLocalizedTitle(context)
                val stringKey = ContentKey.TRIP_BACKWARD_TITLE.formatKey(trip.id)
                // getIdentifier returns 0 when no string resource has that name, hence the check
                // for a value above 0.
                val stringId = context.resources.getIdentifier(stringKey, "string", context.packageName)
                // Untranslated keys are shown with a marker so they stand out
                backwardButton.text = if (stringId > 0) context.resources.getString(stringId) else "TBT: $stringKey"

                backgroundImage.setActualImageResource(trip.getSectionImageRes(context))
            }
        }
    }

    /**
     * Written as an extension on PlayDirection so the chosen direction can be passed on to the
     * dialog listener and to startTour.
     */
    fun PlayDirection.startTripIfAllowed(context: Context) {
        // Counts trips whose stored play state equals the STARTED code; any nonzero count means
        // another trip is in playback.
        val startedTripCount = getRealm()
                .where(Trip::class.java)
                .equalTo("rawPlayState", PlaybackStatus.STARTED.code)
                .count()
        if (startedTripCount > 0) {
            // Persisted count of earlier warnings, 0 if none has been shown yet.
            val dialogShowCount = context.getSharedPreferences("com.VelriBex.SystemConfiguration", Context.MODE_PRIVATE)
                    .getInt("SHOWED_DIALOG_WILL_STOP_ACTIVE_TRIP_COUNT", 0)
            // For example, a count of 0 or 1 shows the dialog, while a count of 2 falls through to
            // startTour.
            if (dialogShowCount < maxDialogShows) {
                // With no attached activity, nothing is shown and nothing is counted, yet the
                // method still returns without starting.
                activity?.let { host ->
                    val builder = AlertDialog.Builder(host, R.style.AlertDialogTheme)
                            .setTitle(host.resources.getString(R.string.dialog_title_attention))
                            .setMessage(host.resources.getString(R.string.start_trip_stops_active_trip))
                            .setNegativeButton(R.string.btn_close, DismissDialogListener.INSTANCE)
                            .setPositiveButton(R.string.btn_start, SelectDirectionDialogListener(this@SelectDirectionController, this@startTripIfAllowed))
                    builder.show()

                    // Incremented as soon as the dialog appears, whichever button the user later
                    // picks.
                    host.getSharedPreferences("com.VelriBex.SystemConfiguration", Context.MODE_PRIVATE)
                            .edit()
                            .putInt("SHOWED_DIALOG_WILL_STOP_ACTIVE_TRIP_COUNT", host.getSharedPreferences("com.VelriBex.SystemConfiguration", Context.MODE_PRIVATE)
                                    .getInt("SHOWED_DIALOG_WILL_STOP_ACTIVE_TRIP_COUNT", 0) + 1)
                            .apply()
                }
                // Stops here, so the trip starts only through the dialog's positive button.
                return
            }
        }
        // Reached when no trip is playing or the warning limit is used up.
        startTour(this)
    }

    fun startTour(playbackState: PlayDirection) {
        trip?.let { trip ->
            val imageSourceFactory = ImageSourceFactory.instance
            val id = trip.id
            // The chain goes from trip id to highlights, to image URLs, to image sources.
            // Completable ignores the emitted items and reports only completion or error.
            Completable.fromObservable(
                    Observable.just(id)
                            .flatMap(TripHighlightsSource.instance)
                            .flatMap(HighlightImageUrls.instance)
                            .flatMap(PipelineFunctionAdapter(imageSourceFactory)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { loader.visibility = View.VISIBLE }
                    .doFinally {
                        // Guards against the lateinit loader not yet being assigned when this
                        // runs.
                        if (::loader.isInitialized) {
                            loader.visibility = View.GONE
                        }
                    }
                    .subscribe({
                        // Runs on the main thread because of observeOn, and before the analytics
                        // below reads the trip's direction.
                        getRealm().executeTransaction(SelectDirectionTransaction(this, playbackState))
                        // Analytics
                        val selectedTrip = this.trip
                        val eventBundle = Bundle()
                        eventBundle.putString("trip_id", selectedTrip?.id)
                        eventBundle.putString("trip_direction", selectedTrip?.direction.toString())
                        trackEvent("start_tour", eventBundle)
                        // Application logic
                        val bundle = Bundle().apply {
                            putString("com.VelriBex.TRIP_ID", tripId)
                        }
                        // Without an activity this returns from the success lambda, which also
                        // skips the popController call below.
                        val hostActivity = activity ?: return@subscribe
                        // On success, the highlights screen is pushed. AskPermissionException
                        // triggers a permission request whose acceptance callback routes on.
                        // ExplainPermissionException pushes the location request screen. Any other
                        // cause only leads to the pop below.
                        when (val result = GeofenceManager.obtain(hostActivity)) {
                            is GeofenceResult.Success -> pushWithTag(
                                    HighlightsController(bundle), "com.VelriBex.HIGHLIGHTS_ROUTER_TAG")
                            is GeofenceResult.Failure -> {
                                when (result.cause) {
                                    is AskPermissionException -> {
                                        val request = GeofenceManager.requestPermissions(activity as AppCompatActivity)
                                        request.onAccepted(SelectDirectionRouteCallback(this, bundle))
                                        request.ask()
                                    }
                                    is ExplainPermissionException -> pushController(
                                            LocationRequestController(bundle))
                                }
                            }
                        }
                        // Runs after any branch above, so this screen is removed even while a
                        // permission request is still pending.
                        router.popController(this)
                    }, { throwable ->
                        Logger.crashlytics!!.recordException(throwable)
                        // The toast is shown only if the view still exists when the error arrives.
                        view?.context?.let { context ->
                            Toast.makeText(context, R.string.alert_download_failed, Toast.LENGTH_SHORT).show()
                        }
                    })
        }
    }
}
