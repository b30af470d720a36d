/*
 * Base Conductor controller that fills a vertical LinearLayout with one card per highlight.
 * Subclasses supply the highlights, the container and the height and margin dimension resources.
 * setupViews loads the list and builds each card's text, image, coupon marker and layout. The init
 * block adds a listener to the shared event bus that opens a highlight's detail controller when
 * its detail click event arrives.
 */
package app.listeners

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import app.highlight.event.AppEvent
import app.highlight.event.HighlightDetailClickEvent
import app.highlight.media.HighlightDetailControllerFactory
import app.highlight.media.ImageKind
import app.highlight.media.Logger
import app.highlight.model.Highlight
import app.highlight.model.HighlightType
import com.VelriBex.R
import com.VelriBex.controllers.BaseController
import com.bluelinelabs.conductor.RouterTransaction
import com.VelriBex.views.ListItem
import java.util.LinkedHashSet
import java.util.Locale

abstract class HighlightListController(screenName: String) : BaseController(screenName, null) {

    /**
     * Assigned only in setupViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var highlights: List<Highlight>

    abstract fun loadHighlights(context: Context): List<Highlight>
    @get: DimenRes
    abstract val itemHeightRes: Int
    @get: DimenRes
    abstract val itemBottomMarginRes: Int
    abstract val container: LinearLayout

    override fun setupViews(view: View) {
        super.setupViews(view)
        val context = view.context
        highlights = loadHighlights(context)
        // Cards are added in list order, so the on-screen order matches the order loadHighlights
        // returns.
        for (highlight in highlights) {
            val itemContext = view.context
            val item = ListItem(itemContext)
            val couponType = HighlightType.COUPON
            val imageKind = ImageKind.DETAIL
            item.highlightId = highlight.id
            item.title.text = highlight.localizedTitle(itemContext)
            item.subtitle.text = if (highlight.hasSubtitle()) highlight.localizedSubtitle(itemContext) else ""
            // a bundled mipmap is preferred, otherwise the image is loaded from its uri
            val imageName = imageKind.fileName(highlight).lowercase(Locale.ROOT)
            val imageRes = itemContext.resources.getIdentifier(imageName, "mipmap", itemContext.packageName)
            // A result of 0 means no mipmap with that name is bundled, so the image is loaded from
            // the built URL instead.
            if (imageRes == 0) {
                item.imageView.setImageURI(imageKind.buildUrl(highlight))
            } else {
                item.imageView.setActualImageResource(imageRes)
            }
            // The redeemed icon is shown only for coupons that are expired.
            if (highlight.isExpired && highlight.highlightType() == couponType) {
                item.couponRedeemedIcon.visibility = View.VISIBLE
            }
            if (highlight.highlightType() == couponType) {
                item.title.maxLines = item.titleMaxLines
            }
            // Height and bottom margin come from the subclass's dimension resources, converted to
            // whole pixels.
            val params = LinearLayout.LayoutParams(MATCH_PARENT, view.resources.getDimensionPixelOffset(itemHeightRes))
            params.bottomMargin = view.resources.getDimensionPixelOffset(itemBottomMarginRes)
            with(params) {
                // The same side margin is used at start and end, so cards are centred
                // horizontally.
                val leftRight = view.resources.getDimensionPixelOffset(R.dimen.view_bounds_side)
                marginStart = leftRight
                marginEnd = leftRight
            }
            item.layoutParams = params
            item.setBackgroundResource(R.drawable.card_background)
            item.elevation = view.context.resources.getDimension(R.dimen.card_elevation_3)
            container.addView(item)
        }
    }

    init {
        // getOrPut creates the listener set the first time this event class is registered, and
        // each controller instance then adds its own lambda to it.
        eventBus.listeners.getOrPut(HighlightDetailClickEvent::class) { LinkedHashSet() }.add { action: AppEvent ->
            if (action is HighlightDetailClickEvent) {
                realm.let {
                    // The factory can return null, and in that case nothing is pushed.
                    HighlightDetailControllerFactory.INSTANCE.create(it, action.highlightId, null, false, false)?.let {
                        pushTransaction(RouterTransaction.with(it), false, false)
                    }
                }
            } else {
                Logger.logErrorMessage(2, "Action $action is not of the correct type.")
            }
        }
    }


}
