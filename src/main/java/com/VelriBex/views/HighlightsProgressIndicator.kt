/*
 * Shows a row of up to five markers with transport-type labels that track where a highlight sits
 * in a list. setHighlights must run first. It splits the list into groups, maps each highlight id
 * to its group, labels each group, and picks either all five markers or just markers 0, 2 and 4.
 * setCurrentPosition then uses that map and layout to select one marker.
 */
package com.VelriBex.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.highlight.model.Highlight
import app.highlight.model.TransportType
import butterknife.BindView
import butterknife.ButterKnife
import com.VelriBex.R

class HighlightsProgressIndicator(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    @BindView(R.id.highlights_progress_0)
    lateinit var progress0: View

    @BindView(R.id.highlights_progress_1)
    lateinit var progress1: View

    @BindView(R.id.highlights_progress_2)
    lateinit var progress2: View

    @BindView(R.id.highlights_progress_3)
    lateinit var progress3: View

    @BindView(R.id.highlights_progress_4)
    lateinit var progress4: View

    @BindView(R.id.highlight_progress_0_label)
    lateinit var label0: TextView

    @BindView(R.id.highlight_progress_1_label)
    lateinit var label1: TextView

    @BindView(R.id.highlight_progress_2_label)
    lateinit var label2: TextView

    @BindView(R.id.highlight_progress_3_label)
    lateinit var label3: TextView

    @BindView(R.id.highlight_progress_4_label)
    lateinit var label4: TextView

    /**
     * Markers in screen order, so an array index equals the position computed in
     * setCurrentPosition.
     */
    private lateinit var progressViews: Array<View>

    /**
     * Maps each highlight id to its group index; it is refilled by each setHighlights call with a
     * non-empty list.
     */
    private val groupIndexById = mutableMapOf<String, Int>()

    /**
     * True when the last non-empty list formed four or more groups, so all five markers are shown.
     */
    private var usesAllMarkers = false

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_highlights_progress_indicator, this, true)
        // Binding needs the inflated children, so it follows inflate; the array below reads the
        // bound views.
        ButterKnife.bind(this, this)
        this.progressViews = arrayOf(progress0, progress1, progress2, progress3, progress4)
    }

    /**
     * An id not seen by setHighlights falls back to group 0 and so selects the first marker.
     */
    fun setCurrentPosition(highlightId: String) {
        // With only a few groups, the markers in use are the first, middle and last ones.
        val position = when (groupIndexById[highlightId] ?: 0) {
            0 -> 0
            // Example: with three groups, group 1 maps to marker 2 and group 2 to marker 4, which
            // are the visible middle and last markers.
            1 -> if (usesAllMarkers) 1 else 2
            2 -> if (usesAllMarkers) 2 else 4
            3 -> 3
            4 -> 4
            else -> 0
        }

        val selectedDrawable = ContextCompat.getDrawable(context, R.drawable.progress_indicator_selected)
        val unselectedDrawable = context.getDrawable(R.drawable.progress_indicator_unselected)

        // Every marker is repainted, so the one selected by an earlier call goes back to
        // unselected.
        for (index in progressViews.indices) {
            progressViews[index].background = if (position == index) selectedDrawable else unselectedDrawable
        }
    }

    fun setHighlights(allHighlights: List<Highlight>) {
        // An empty list changes nothing, leaving the groups, visibility and labels from the
        // previous call.
        if (allHighlights.isNotEmpty()) {
            groupIndexById.clear()
            val labelByGroup = mutableMapOf<Int, TransportType>()
            var groupIndex = 0
            var previousHighlight: Highlight = allHighlights.first()
            groupIndexById.put(previousHighlight.id, 0)
            labelByGroup[groupIndex] = previousHighlight.transportType()

            // Example: types whose long-distance flags run false, false, true, true, false give
            // groups 0, 0, 1, 1, 2; a type change without a flag change keeps the current group.
            for (i in 1 until allHighlights.size) {
                val highlight = allHighlights[i]
                // A new group starts when switching between long-distance and local transport.
                if (highlight.transportType() != previousHighlight.transportType() &&
                    ((highlight.transportType().isLongDistance && !previousHighlight.transportType().isLongDistance) ||
                    (!highlight.transportType().isLongDistance && previousHighlight.transportType().isLongDistance))) {
                    ++groupIndex
                    // Only the first highlight of a group sets that group's label.
                    labelByGroup[groupIndex] = highlight.transportType()
                }

                previousHighlight = highlight
                groupIndexById.put(highlight.id, groupIndex)
            }

            // Counts distinct groups: four or more pick the five-marker layout, three or fewer the
            // three-marker one.
            usesAllMarkers = groupIndexById.values.toSet().size > 3
            if (!usesAllMarkers) {
                progress1.visibility = View.GONE
                progress3.visibility = View.GONE

                label1.visibility = View.GONE
                label3.visibility = View.GONE

                label2.text = context.resources.getString(R.string.transport_type_other)
            }

            label0.text = labelByGroup.get(0)?.let(this::getTransportTypeString)
            if (usesAllMarkers) {
                // What an earlier call with fewer groups hid shows again.
                progress1.visibility = View.VISIBLE
                progress3.visibility = View.VISIBLE
                label1.visibility = View.VISIBLE
                label3.visibility = View.VISIBLE
                label1.text = labelByGroup.get(1)?.let(this::getTransportTypeString)
                label2.text = labelByGroup.get(2)?.let(this::getTransportTypeString)
                label3.text = labelByGroup.get(3)?.let(this::getTransportTypeString)
                // Groups beyond index 4 get no label, and setCurrentPosition sends them to marker
                // 0; with only four groups label4 gets null text.
                label4.text = labelByGroup.get(4)?.let(this::getTransportTypeString)
            } else {
                // Three-marker layout: group labels go under markers 0, 2 and 4.
                setSecondaryLabels(labelByGroup)
            }
        }
    }

    /**
     * The when is exhaustive over TransportType without an else branch, so adding an enum entry
     * needs a new branch here.
     */
    private fun getTransportTypeString(transportType: TransportType): String {
        return context.getString(
            when (transportType) {
                TransportType.TRAIN -> R.string.transport_type_train
                TransportType.TRAIN_LONG_DISTANCE -> R.string.transport_type_train_long_distance
                TransportType.OTHER -> R.string.transport_type_other
                TransportType.TRAM -> R.string.transport_type_tram
                TransportType.TRAM_LONG_DISTANCE -> R.string.transport_type_tram_long_distance
            })
    }

    /**
     * Puts group 1 under the middle marker and group 2 under the last, matching the three-marker
     * layout.
     */
    private fun setSecondaryLabels(labelByGroup: MutableMap<Int, TransportType>) {
        label2.text = labelByGroup.get(1)?.let(this::getTransportTypeString)
        label4.text = labelByGroup.get(2)?.let(this::getTransportTypeString)
    }
}
