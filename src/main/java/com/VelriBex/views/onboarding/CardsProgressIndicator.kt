/*
 * Configures the onboarding pager's ProgressIndicator with its step layout and no item decoration,
 * and maps each step to a selected or unselected drawable.
 */
package com.VelriBex.views.onboarding

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.VelriBex.R

/**
 * The pager's progress indicator: one marker per page, the current page's marker selected.
 */
class CardsProgressIndicator(context: Context, attrs: AttributeSet) :
    ProgressIndicator(context, attrs) {
    override val itemDecoration: RecyclerView.ItemDecoration?
        get() = null

    override val stepViewResourceId: Int
        get() = R.layout.view_progress_step

    /**
     * In backgroundResourceFor, with progress 2 the step at position 2 gets the selected drawable,
     * and positions 0, 1 and 3 get the unselected one.
     */
    companion object {
        /**
         * The marker background for the step at position while progress is the current page.
         */
        @JvmStatic
        fun backgroundResourceFor(position: Int, progress: Int): Int =
            if (position == progress) R.drawable.progress_indicator_selected
            else R.drawable.progress_indicator_unselected
    }
}
