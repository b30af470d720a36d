/*
 * Shows one onboarding card taken from its bundle: title and body from the card's string keys,
 * image from its image key, and a start button only when the card asks for one.
 */
package com.VelriBex.controllers

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.VelriBex.R
import app.train.ui.onboarding.OnboardingCard

class CardController internal constructor(bundle: Bundle) : BaseController(null, bundle) {

    /**
     * The bundle must hold an OnboardingCard under this key, or the cast throws while the
     * controller is built.
     */
    private val card: OnboardingCard = bundle.getSerializable("CARD_SERIALIZABLE_KEY") as OnboardingCard

    @BindView(R.id.card_image) lateinit var cardImage: ImageView
    @BindView(R.id.card_title) lateinit var cardTitle: TextView
    @BindView(R.id.card_body) lateinit var cardBody: TextView
    @BindView(R.id.start_button) lateinit var startButton: Button

    override fun setupViews(view: View) {
        super.setupViews(view)

        // When resources is null, both texts fall back to "not found".
        cardTitle.text = resources?.getString(card.titleKey) ?: "not found"
        cardBody.text = resources?.getString(card.textKey) ?: "not found"
        cardImage.setImageResource(card.imageKey)

        if (card.hasButton) startButton.visibility = View.VISIBLE else startButton.visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.onboarding_card
    }

}
