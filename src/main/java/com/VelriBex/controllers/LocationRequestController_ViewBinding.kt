/*
 * Extends the base binding with the location request screen's two text views and its confirm
 * button. These are required lookups that throw if missing, unlike the base class's optional
 * buttons. Pressing confirm requests location permission through GeofenceManager and routes the
 * result to a LocationRequestRouteCallback for the controller. unbind clears this class's views
 * and listener before handing over to the base class.
 */
package com.VelriBex.controllers

import android.view.View
import android.widget.TextView
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import app.highlight.BaseActivity
import app.highlight.media.GeofenceManager
import app.listeners.LocationRequestRouteCallback
import com.VelriBex.R

class LocationRequestController_ViewBinding : BaseController_ViewBinding {
    override fun unbind() {
        // Throws on a second call, before any field is touched.
        val boundTarget = target ?: throw IllegalStateException("Bindings already cleared.")
        target = null
        boundTarget.locationText = null
        boundTarget.dataPrivacy = null

        confirmButton!!.setOnClickListener(null)
        confirmButton = null

        // Called after this class's own cleanup so that the back and menu bindings are cleared as
        // well.
        super.unbind()
    }

    private var target : LocationRequestController? = null
    private var confirmButton: View? = null

    internal constructor(locationRequestController : LocationRequestController,
                         source : View) : super(locationRequestController, source) {

        // Kept here separately because the base class's target is private to it.
        target = locationRequestController

        locationRequestController.locationText = Utils.findRequiredViewAsType(source, R.id.location_text, "field 'locationText'", TextView::class.java)

        locationRequestController.dataPrivacy = Utils.findRequiredViewAsType(source, R.id.data_privacy, "field 'dataPrivacy'", TextView::class.java)

        // Throws if the layout has no confirm button.
        val view: View = Utils.findRequiredView(source, R.id.confirm_button, "method 'useOfLocationConfirmed'")
        confirmButton = view
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clicked: View) {
                // The host activity must be a BaseActivity, or this cast throws on click.
                val locationAuthorizer = GeofenceManager.requestPermissions(locationRequestController.activity as BaseActivity)
                // The callback is set before ask() is called; keep that order.
                locationAuthorizer.onAccepted(LocationRequestRouteCallback(locationRequestController))
                locationAuthorizer.ask()
            }
        })
    }
}
