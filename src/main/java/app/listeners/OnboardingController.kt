/*
 * Shows three onboarding pages in a view pager, each card pairing a title, a text and an image,
 * with only the last card flagged true. getPageItems hands the card list to the pager.
 * createPageController puts the card at a position into a bundle under "CARD_SERIALIZABLE_KEY" for
 * a CardController.
 */
package app.listeners

import android.os.Bundle
import android.view.View
import app.train.ui.onboarding.OnboardingCard
import com.VelriBex.R
import com.VelriBex.controllers.CardController
import com.VelriBex.controllers.ViewPagerController

class OnboardingController : ViewPagerController("onboarding", null) {

    override fun setupViews(view: View) {
        super.setupViews(view)
    }

    override fun getLayoutId(): Int
        = R.layout.controller_viewpager

    val cards = mutableListOf(OnboardingCard(R.string.onboarding_l1_title, R.string.onboarding_l1_text, R.mipmap.onboarding1, false),
            OnboardingCard(R.string.onboarding_l2_title, R.string.onboarding_l2_text, R.mipmap.onboarding2, false),
            OnboardingCard(R.string.onboarding_l3_title, R.string.onboarding_l3_text, R.mipmap.onboarding3, true))


    override fun getPageItems(): List<*> = cards

    /**
     * position must be 0 to 2; any other value makes cards[position] throw.
     */
    override fun createPageController(position: Int) = CardController(Bundle().apply { val card = cards[position]; putSerializable("CARD_SERIALIZABLE_KEY", card) })
}
