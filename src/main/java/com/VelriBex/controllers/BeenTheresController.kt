/*
 * Lists the expired must-see and excursion highlights, leaving row building to
 * HighlightListController and supplying only the data, the layout and the item dimensions. When
 * the list is empty, setup swaps the highlight container for a placeholder.
 */
package com.VelriBex.controllers

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import butterknife.BindView
import com.VelriBex.R
import app.highlight.model.Highlight
import app.highlight.model.HighlightType
import app.highlight.media.DateComparator
import app.listeners.HighlightListController
import io.realm.kotlin.where

class BeenTheresController : HighlightListController("beenthere_overview") {

    /**
     * Computed once, on first access: Realm matches by rawType code, then expiry and date order
     * are applied in memory, so later data changes are not picked up.
     */
    private val beenTheres: List<Highlight> by lazy {
        realm.where<Highlight>()
            .or().equalTo("rawType", HighlightType.MUST_SEE.code)
            .or().equalTo("rawType", HighlightType.EXCURSION.code)
            .findAll()
            .filter { it.isExpired }.sortedWith(DateComparator())
    }

    @BindView(R.id.placeholder_container) lateinit var emptyPageContainer: LinearLayout
    @BindView(R.id.highlight_container) override lateinit var container: LinearLayout

    override fun getLayoutId(): Int {
        return R.layout.been_theres_layout
    }

    override fun setupViews(view: View) {
        super.setupViews(view)
        if (beenTheres.isEmpty()) {
            emptyPageContainer.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the container's space in the layout.
            container.visibility = View.INVISIBLE
        }
    }

    override fun loadHighlights(context: Context): List<Highlight> {
        return beenTheres
    }

    override val itemHeightRes: Int get() {
        return R.dimen.been_theres_height
    }

    override val itemBottomMarginRes: Int get() {
        return R.dimen.been_theres_standard_margin
    }
}
