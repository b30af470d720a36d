/*
 * Binds a BaseController's back and menu buttons from an inflated view and wires their clicks, and
 * unbind reverses that. The constructor stores the controller as target, looks up both views,
 * assigns them to the controller's fields and keeps its own references so unbind can detach the
 * listeners. The back click asks the router to handle back and then hides the soft keyboard, and
 * the menu click pushes a MenuController.
 */
package com.VelriBex.controllers

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import com.VelriBex.R

open class BaseController_ViewBinding : Unbinder {
    override fun unbind() {
        // A second unbind call finds target null and throws, so each binding can be unbound only
        // once.
        val boundTarget: BaseController = target ?: throw java.lang.IllegalStateException("Bindings already cleared.")
        target = null
        boundTarget.backButton = null
        boundTarget.menuButton = null

        backButtonView?.setOnClickListener(null)
        backButtonView = null

        menuButtonView?.setOnClickListener(null)
        menuButtonView = null
    }

    internal constructor(baseController: BaseController, source: View) {
        target = baseController

        var view: View?

        view = source.findViewById(R.id.back_button)
        baseController.backButton = Utils.castView(view, R.id.back_button, "field \'backButton\'", ImageView::class.java)
        // Both lookups are optional: a layout without a back or menu button leaves that field null
        // and gets no listener.
        if (view != null) {
            backButtonView = view
            view.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(view: View) {

                    val controller = baseController

                    controller.router.handleBack()

                    // Hide the keyboard
                    val activity = controller.getActivity()
                    // The keyboard is hidden only while the controller still has an activity; if
                    // the controller has no view, the window token passed is null.
                    activity?.let {
                        val inputManager = it.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputManager.hideSoftInputFromWindow(controller.view?.windowToken, 0)
                    }
                }
            })
        }

        view = source.findViewById(R.id.menu_button)
        baseController.menuButton = view
        if (view != null) {
            menuButtonView = view

            view.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(view: View) {
                    baseController.pushController(MenuController(), true)
                }
            })
        }
    }

    private var target: BaseController? = null
    private var backButtonView: View? = null
    private var menuButtonView: View? = null
}
