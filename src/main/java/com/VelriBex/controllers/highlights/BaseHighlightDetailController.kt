/*
 * Builds a highlight detail screen. setupViews loads the highlight named by the bundle's id from
 * Realm, calls the subclass hook onContentViewCreated, and then fills the header image, title,
 * subtitle and badge. Subclasses build the body through the add helpers. Each helper creates a
 * view, gives it full-width params with a resource-chosen top margin, and appends it to
 * linearLayout, so sections appear in call order. A click goes through onHighlightClick, which
 * ends the trip, redeems directly or checks location first. Redeeming stamps the highlight in an
 * async Realm transaction, tracks the event, and then opens a badge screen or goes back.
 */
package com.VelriBex.controllers.highlights

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat

import butterknife.BindView

import app.highlight.BaseActivity
import com.VelriBex.R
import com.VelriBex.controllers.BadgeReceivedController
import com.VelriBex.controllers.BaseController
import com.VelriBex.views.HighlightDetailBadge
import com.VelriBex.views.ImageContainer
import com.VelriBex.views.RedeemButton
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView

import app.highlight.model.Highlight
import app.highlight.model.HighlightType
import app.highlight.media.ImageKind
import app.highlight.media.CouponConfig
import app.highlight.media.GeofenceManager
import app.highlight.media.ContentKey
import app.highlight.media.LocationObservable
import app.highlight.media.HighlightProximityFilter
import app.highlight.media.GeofenceResult
import app.common.util.Extensions
import app.listeners.highlight.CouponToastCallback
import app.listeners.highlight.ErrorLogCallback

import io.reactivex.Single

/**
 * The lateinit view fields are filled from the layout by ButterKnife, and reading one before it is
 * bound throws.
 */
abstract class BaseHighlightDetailController(trackingScreenName: String, bundle: Bundle) : BaseController(trackingScreenName, bundle) {

    @BindView(R.id.highlight_detail_image)
    lateinit var detailImage: SimpleDraweeView
    @BindView(R.id.highlight_detail_badge_container)
    lateinit var badgeContainer: HighlightDetailBadge

    @BindView(R.id.highlight_detail_linear_layout)
    lateinit var linearLayout: LinearLayout
    @BindView(R.id.highlight_detail_button_container)
    lateinit var buttonContainer: ConstraintLayout
    @BindView(R.id.highlight_detail_image_title)
    lateinit var imageTitle: TextView
    @BindView(R.id.highlight_detail_image_subtitle)
    lateinit var imageSubtitle: TextView
    @BindView(R.id.highlight_been_there)
    lateinit var beenThereButton: RedeemButton

    /**
     * Stays null when no highlight matches highlightId, in which case setupViews skips the header
     * and onAttach leaves the button style untouched.
     */
    @JvmField
    var highlight: Highlight? = null
    /**
     * Falls back to an empty string when the key is absent. markBeenThere also uses this value as
     * the badge id.
     */
    val highlightId: String = bundle.getString("com.VelriBex.HIGHLIGHT_ID") ?: ""
    /**
     * When true, the button container and the badge are both hidden.
     */
    val outsideTrip: Boolean = bundle.getBoolean("com.VelriBex.HIGHLIGHT_OUTSIDE_TRIP", false)
    val isOverlay: Boolean = bundle.getBoolean("com.VelriBex.HIGHLIGHT_IS_OVERLAY", false)

    override fun getLayoutId(): Int
        = R.layout.controller_highlight_detail

    override fun setupViews(view: View) {
        super.setupViews(view)

        // The lookup runs before onContentViewCreated, so subclasses can read highlight there.
        highlight = Extensions.Functions.findHighlightById(getRealm(), highlightId)

        if(outsideTrip) {
            buttonContainer.visibility = View.GONE
        }
        if(isOverlay){
            backButton?.setImageResource(R.drawable.close_circle)
        }

        // Runs before the header is filled and even when highlight is null, so subclasses must
        // cope with a null highlight.
        onContentViewCreated(view)

        highlight?.let { highlight ->
            imageTitle.text = highlight.localizedTitle(view.context)
            imageSubtitle.text = highlight.localizedSubtitle(view.context)

            val hasBadge = highlight.hasBadgeType()
            // The badge needs both a badge type and an in-trip screen; a badge highlight opened
            // with outsideTrip true shows none.
            if(hasBadge && !outsideTrip) {
                badgeContainer.visibility = View.VISIBLE
                badgeContainer.setHighlight(highlight.id, highlight.isExpired)
            }

            ImageKind.DETAIL.applyImage(detailImage, highlight)

            // Only excursions and must-see highlights keep the overlay image
            if (highlight.highlightType() != HighlightType.EXCURSION && highlight.highlightType() != HighlightType.MUST_SEE) {
                detailImage.hierarchy.setOverlayImage(null)
            }
        }

    }

    abstract fun onContentViewCreated(view: View)

    fun addTitle(context: Context, highlight: Highlight) {
        addText(context, highlight.localizedTitle(context), R.style.HighlightTitleStyle, R.dimen.highlight_subheading_margin)
    }

    /**
     * A null text adds nothing at all, neither a view nor its margin.
     */
    fun addText(context: Context, text: String?, style: Int, marginId: Int) {
        text?.let {
            addTextView(context, text, style, marginId, false)
        }
    }

    /**
     * With canBeLink the string is parsed as HTML and link taps are handled; otherwise markup is
     * shown literally.
     */
    fun addTextView(context: Context, textString: String, style: Int, marginId: Int, canBeLink: Boolean) {
        val textView = TextView(context)

        if (canBeLink)  {
            // From API N the flag-taking overload is used, and older devices fall back to the
            // deprecated one-argument form.
            @Suppress("DEPRECATION")
            textView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(textString, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(textString)
            textView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            textView.text = textString
        }

        // If resources is null the view keeps default layout params and gets no margins.
        applyLayoutParams(textView, marginId)

        TextViewCompat.setTextAppearance(textView, style)
        // Extra line spacing in sp depends on the style: subhead 4, body 7, anything else (such as
        // the title style) 5. For example, body text at scaledDensity 2.0 gets 14px added per
        // line, with the multiplier left at 1.0.
        val spacing = when(style) {
            R.style.HighlightSubheadStyle -> 4f
            R.style.HighlightBodyStyle -> 7f
            else -> 5f
        }
        val spacingSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spacing, this.resources?.displayMetrics)
        textView.setLineSpacing(spacingSize, 1.0f)
        linearLayout.addView(textView)
    }

    fun addHighlightInfo(context: Context, highlight: Highlight) {
        // Highlights without further information add no view.
        if(highlight.hasFurtherInformation()) {

            val highlightKey = highlight.id
            val infoString = ContentKey.HIGHLIGHT_FURTHER_INFORMATION.formatKey(highlightKey)
            // getIdentifier returns 0 when no string resource has that name, so the fallback shows
            // the key itself after a fixed prefix.
            val infoStringId = context.resources.getIdentifier(infoString, "string", context.packageName)
            val text = if (infoStringId > 0) context.resources.getString(infoStringId)
            else "TBT: $infoString"

            // Before HTML parsing, each h2 heading is wrapped in a smaller font tag and each link
            // in a coloured font tag. canBeLink is true so the links stay tappable.
            addTextView(context, text
                    .replace("<h2>", "<h2><font face=”helvetica_neue_lt_pro_roman“><small>")
                    .replace("</h2>", "</small></font></h2>")
                    .replace("<a ", "<font color='#4fadc9'><a ")
                    .replace("</a>", "</font></a>"), R.style.HighlightBodyStyle, R.dimen.highlight_subheading_margin, true)
        }
    }

    /**
     * Uses the same resource lookup and fallback as addHighlightInfo but with the lead key, and
     * always adds a view because the fallback text is never null.
     */
    fun addLeadText(context: Context, highlight: Highlight, marginId: Int) {
        val highlightKey = highlight.id
        val leadString = ContentKey.HIGHLIGHT_LEAD.formatKey(highlightKey)
        val leadStringId = context.resources.getIdentifier(leadString, "string", context.packageName)
        val text = if (leadStringId > 0) context.resources.getString(leadStringId)
        else "TBT: $leadString"

        addText(context, text, R.style.HighlightBodyStyle, marginId)
    }

    fun bindTitle(context: Context, highlight: Highlight) {
        addTitle(context, highlight)
    }

    fun addHeaderSection(context: Context, highlight: Highlight) {
        // The title with the type label below it.
        addTitle(context, highlight)
        addTypeLabel(context, highlight, R.dimen.highlight_subheading_margin)
    }

    fun addTextSection(context: Context, highlight: Highlight, marginId: Int) {
        // The highlight's lead.
        addLeadText(context, highlight, marginId)
    }

    fun addFooterSection(context: Context, highlight: Highlight) {
        // The further information, when the highlight has some.
        addHighlightInfo(context, highlight)
    }

    fun addTypeLabel(context: Context, highlight: Highlight, marginId: Int) {
        // The type label the highlight cards show; types without one get none.
        val labelId = when (highlight.highlightType()) {
            HighlightType.FACT -> R.string.highlight_type_fact
            HighlightType.COUPON -> R.string.highlight_type_coupon
            HighlightType.STAMP -> R.string.highlight_type_stamp
            else -> return
        }
        addText(context, context.getString(labelId), R.style.HighlightSubheadStyle, marginId)
    }

    /**
     * The lead is added with detail_margin first, and the further information follows it.
     */
    fun bindDetails(context: Context, highlight: Highlight) {
        addTextSection(context, highlight, R.dimen.detail_margin)
        addFooterSection(context, highlight)
    }

    fun addSectionImage(context: Context, highlight: Highlight, radiusId: Int) {
        // A round image with the radius radiusId, centred below the earlier sections.
        val size = 2 * context.resources.getDimensionPixelSize(radiusId)
        val imageView = SimpleDraweeView(context)
        val params = LinearLayout.LayoutParams(size, size)
        params.gravity = Gravity.CENTER_HORIZONTAL
        // Only a top margin is set, so unlike applyLayoutParams the image has no side spacing and
        // stays centred.
        params.topMargin = context.resources.getDimensionPixelOffset(R.dimen.detail_margin)
        imageView.layoutParams = params
        imageView.hierarchy.roundingParams = RoundingParams.asCircle()
        ImageKind.DETAIL.applyImage(imageView, highlight)
        linearLayout.addView(imageView)
    }

    /**
     * Returns the container so the caller can adjust it further. When loading fails, the failure
     * image is shown centred.
     */
    fun addImageContainer(context: Context, marginId: Int, url: String): ImageContainer {
        val imageContainer = ImageContainer(context)
        applyLayoutParams(imageContainer, marginId)
        imageContainer.imageView.hierarchy.setFailureImage(R.mipmap.image_failure, ScalingUtils.ScaleType.CENTER)
        linearLayout.addView(imageContainer)
        val imageView = imageContainer.imageView
        imageView.setImageURI(Uri.parse(url))
        return imageContainer
    }

    /**
     * Start and end margins both come from detail_spacing, while the top margin is the caller's
     * choice. When resources is null nothing is changed.
     */
    fun applyLayoutParams(view: View, marginId: Int){
        this.resources?.let {  resources ->
            val linearLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            linearLayoutParams.marginStart = resources.getDimensionPixelOffset(R.dimen.detail_spacing)
            linearLayoutParams.marginEnd = resources.getDimensionPixelOffset(R.dimen.detail_spacing)
            linearLayoutParams.topMargin = resources.getDimensionPixelOffset(marginId)
            view.layoutParams = linearLayoutParams
        }
    }

    /**
     * Runs on every attach, so the button style is refreshed when returning to this screen.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)
        highlight?.let {
            beenThereButton.updateStyle(it.canRedeemAnywhere(), it.isExpired)
        }
    }

    open fun onHighlightClick(highlight: Highlight, context: Context) {
        // The finish ends the trip and a stamp asks for its code; the other types check the
        // location first.
        when (highlight.highlightType()) {
            HighlightType.FINISH -> completeTrip(highlight, context)
            HighlightType.STAMP -> onRedeemRequested(highlight, context)
            else -> checkProximity(highlight, context)
        }
    }

    open fun onRedeemRequested(highlight: Highlight, context: Context) {
        markBeenThere(highlight, context)
    }

    /**
     * Empty by default, so a FINISH click does nothing unless a subclass overrides this.
     */
    open fun completeTrip(highlight: Highlight, context: Context) {
    }

    open fun markBeenThere(highlight: Highlight, context: Context)  {
        // An expired highlight triggers nothing here: no stamp, no tracking and no navigation.
        if (!highlight.isExpired) {
            // The stamp is written asynchronously, on the transaction's own copy of the highlight;
            // tracking and navigation below do not wait for it.
            val id = highlight.id
            // The id is captured instead of the object because Realm objects are bound to the
            // thread that loaded them.
            getRealm().executeTransactionAsync { Extensions.Functions.findHighlightById(it, id)?.stampNow() }
            val attrs = Bundle()
            attrs.putString("highlight_id", highlight.id)
            // The type code is null when the highlight has no resolvable type.
            attrs.putString("highlight_type", highlight.highlightType()?.code)
            trackEvent("been_there", attrs)
            // The badge screen needs a badge type and an attached activity; otherwise the router
            // goes back.
            if (highlight.hasBadgeType() && activity != null) {
                val bundle = Bundle()
                // When the master badge is earned, the gift is applied and a fixed badge id is
                // sent; otherwise the controller's highlightId is used.
                val badgeId = if(Extensions.Functions.isMasterBadgeEarned(getRealm())){
                    CouponConfig.applyMasterBadgeGift(context,getRealm())
                    "MASTER_B"
                }else{
                    highlightId
                }
                bundle.putString("com.VelriBex.BADGE_ID", badgeId)
                pushController(BadgeReceivedController(bundle), true)
            } else {
                router.handleBack()
            }
        }
    }

    open fun checkProximity(highlight: Highlight, context: Context){
        // Highlights redeemable anywhere skip the location check entirely.
        if(highlight.canRedeemAnywhere()){
            markBeenThere(highlight, context)
        } else {
            // This assumes the hosting activity is a BaseActivity; the cast throws otherwise.
            val activity = activity as BaseActivity
            // obtain yields either Success with a manager or Failure, and a failure is passed to
            // the activity's failure handler.
            when (val geofenceResult = GeofenceManager.obtain(activity)) {
                is GeofenceResult.Success -> {
                    val geofenceManager = geofenceResult.geofenceManager
                    val locationSource = LocationObservable(geofenceManager)
                    // The location source is turned into a Single, and its value is mapped through
                    // a proximity filter for this highlight. The result goes to
                    // CouponToastCallback, which is given this controller, and errors go to
                    // ErrorLogCallback.
                    Single.create(locationSource).map(HighlightProximityFilter(geofenceManager, highlight)).subscribe(
                            CouponToastCallback(this, highlight, context),
                            ErrorLogCallback.INSTANCE
                    )
                }
                is GeofenceResult.Failure ->
                    GeofenceManager.failureHandler(activity).handle()
            }
        }
    }
}
