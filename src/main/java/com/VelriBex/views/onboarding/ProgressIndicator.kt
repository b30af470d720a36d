/*
 * Base for a horizontal step indicator: a RecyclerView with numberOfSteps items, where each item's
 * background is chosen from its position and the current progress. Attributes from XML set the
 * initial counts in init, before any views are bound. onFinishInflate then binds the RecyclerView
 * and attaches the layout manager, the adapter and the subclass's optional decoration. Later
 * changes to progress or numberOfSteps redraw every item.
 */
package com.VelriBex.views.onboarding

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.train.ui.onboarding.IndicatorViewHolder
import butterknife.BindView
import butterknife.ButterKnife
import com.VelriBex.R

abstract class ProgressIndicator(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    /**
     * Read only in onFinishInflate, after construction, so subclasses can supply it from their own
     * properties.
     */
    abstract val itemDecoration: RecyclerView.ItemDecoration?

    abstract val stepViewResourceId: Int

    @BindView(R.id.progress_recycler_view)
    lateinit var recyclerView: RecyclerView

    var progress: Int = 0
        set(value) {
            field = value
            // init assigns these before ButterKnife binds the RecyclerView, so this check avoids
            // reading the lateinit field too early.
            if (::recyclerView.isInitialized)
                recyclerView.adapter?.notifyDataSetChanged()
        }

    var numberOfSteps: Int = 0
        set(value) {
            field = value
            if (::recyclerView.isInitialized)
                recyclerView.adapter?.notifyDataSetChanged()
        }

    var progressStyle: Int = 0

    init {
        val inflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        inflater.inflate(R.layout.view_progress_indicator, this, true)
        val values: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ProgressIndicator,
            0,
            0,
        )

        try {
            // Both counts default to 1 when the attribute is absent.
            this.numberOfSteps = values.getInteger(R.styleable.ProgressIndicator_numberOfSteps, 1)
            this.progress = values.getInteger(R.styleable.ProgressIndicator_progress, 1)
            this.progressStyle = values.getInteger(R.styleable.ProgressIndicator_progressStyle, 0)
        } finally {
            // The TypedArray is recycled even when a read throws.
            values.recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Binding and setup happen only here, so an indicator built in code rather than inflated
        // from XML never gets an adapter.
        ButterKnife.bind(this, this)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = StepsAdapter()
        itemDecoration?.let(recyclerView::addItemDecoration)
    }

    abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            ButterKnife.bind(this, itemView)
        }
    }

    inner class StepsAdapter : RecyclerView.Adapter<ItemViewHolder>() {
        override fun getItemCount(): Int = numberOfSteps
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // Holders come only from onCreateViewHolder below, which always builds an
            // IndicatorViewHolder, so this cast holds.
            val viewHolder = holder as IndicatorViewHolder
            viewHolder.container.setBackgroundResource(
                CardsProgressIndicator.backgroundResourceFor(position, progress))
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(stepViewResourceId, parent, false)

            // This cast requires the concrete subclass to be a CardsProgressIndicator, otherwise
            // it throws ClassCastException.
            return IndicatorViewHolder(this@ProgressIndicator as CardsProgressIndicator, view, view)
        }
    }
}
