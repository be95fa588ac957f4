/*
 * Checkout section that shows one of several gift card layouts, chosen by assigning a
 * TextFieldState to state. Constructors inflate the layout and bind the children into a
 * NotificationCardBinding; the inner state classes then read that binding and the three callback
 * properties of the outer view. Each state sets the visibility of cardView, footerLayout and
 * contentLayout, so the result does not depend on the previous state, and attaches the listener
 * that reports the user's action through onAddGiftCard, onChangeGiftCard or onRemoveGiftCard.
 * State must be assigned before it is read.
 */
package com.talnenor.universal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import app.binding.NotificationCardBinding
import app.state.TextFieldState
import app.support.setGone
import app.support.setVisible
import app.ui.model.AmountMessage
import app.ui.model.AmountNotice
import app.ui.model.MessageUi
import androidx.viewbinding.ViewBindings
import com.talnenor.universal.R

class CustomCheckoutGiftCardView : LinearLayout {
    /**
     * Lateinit because initViews sets it from the constructors rather than at declaration; every
     * state's apply depends on it being set.
     */
    private lateinit var viewBinding: NotificationCardBinding

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    fun initViews(context: Context) {
        orientation = VERTICAL
        val layoutInflater = LayoutInflater.from(context)
        // Inflating with this view as root attaches the children before the lookups below; any
        // missing child throws and aborts construction.
        layoutInflater.inflate(R.layout.view_checkout_gift_card, this)
        val icGiftCardCovered = ViewBindings.findChildViewById(this, R.id.ic_gift_card_covered) as CustomImageView?
            ?: throw missingView(R.id.ic_gift_card_covered)
        val ivGiftCard = ViewBindings.findChildViewById(this, R.id.ivGiftCard) as CustomImageView?
            ?: throw missingView(R.id.ivGiftCard)
        val layoutGiftCardCovered = ViewBindings.findChildViewById(this, R.id.layout_gift_card_covered) as ConstraintLayout?
            ?: throw missingView(R.id.layout_gift_card_covered)
        val layoutGiftCardNone = ViewBindings.findChildViewById(this, R.id.layout_gift_card_none) as ConstraintLayout?
            ?: throw missingView(R.id.layout_gift_card_none)
        val layoutGiftCardNoneCover = ViewBindings.findChildViewById(this, R.id.layout_gift_card_none_cover) as CardView?
            ?: throw missingView(R.id.layout_gift_card_none_cover)
        val tvAdd = ViewBindings.findChildViewById(this, R.id.tvAdd) as TextView?
            ?: throw missingView(R.id.tvAdd)
        val tvAddGiftCard = ViewBindings.findChildViewById(this, R.id.tvAddGiftCard) as CustomTextView?
            ?: throw missingView(R.id.tvAddGiftCard)
        val tvChange = ViewBindings.findChildViewById(this, R.id.tv_gift_card_change) as CustomTextView?
            ?: throw missingView(R.id.tv_gift_card_change)
        val tvTitle = ViewBindings.findChildViewById(this, R.id.tv_gift_card_covered_title) as CustomTextView?
            ?: throw missingView(R.id.tv_gift_card_covered_title)
        val tvMessage = ViewBindings.findChildViewById(this, R.id.tv_message) as CustomTextView?
            ?: throw missingView(R.id.tv_message)
        val vGiftCard = ViewBindings.findChildViewById(this, R.id.vGiftCard) as CustomNotificationLayout?
            ?: throw missingView(R.id.vGiftCard)

        viewBinding = NotificationCardBinding(
            this,
            icGiftCardCovered,
            layoutGiftCardCovered,
            layoutGiftCardNone,
            layoutGiftCardNoneCover,
            tvAdd,
            tvAddGiftCard,
            tvChange,
            tvMessage,
            vGiftCard
        )
    }

    // Error raised when the inflated layout lacks a required child view
    private fun missingView(id: Int): NullPointerException {
        val resourceName = resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }

    // Hides every gift card layout
    inner class HiddenState : TextFieldState {
        override fun apply() = with(viewBinding) {
            cardView.setGone()
            footerLayout.setGone()
            contentLayout.setGone()
        }
    }

    // Shows the covered layout with its message
    inner class CoveredState(val amountMessage: AmountMessage) : TextFieldState {
        override fun apply() = with(viewBinding) {
            cardView.setGone()
            footerLayout.setGone()
            contentLayout.setVisible()
            (timeText as CustomTextView).text = amountMessage.message
            // The callback is read when the tap happens, so assigning onChangeGiftCard after the
            // state still works; each apply replaces the previous listener on subtitleText.
            subtitleText.setOnClickListener {
                // The message is turned into a plain String with toString for the callback, while
                // the same value is shown as text above.
                onChangeGiftCard?.invoke(amountMessage.message.toString())
            }
        }


    }

    // Shows the notification card; closing it removes the gift card
    inner class NotificationState(val amountNotice: AmountNotice) : TextFieldState {
        /**
         * Closing the notification passes amountNotice.amount, not its message, to
         * onRemoveGiftCard; the message itself is shown as a success notice.
         */
        override fun apply() = with(viewBinding) {
            cardView.setVisible()
            footerLayout.setGone()
            contentLayout.setGone()
            (notificationLayout as CustomNotificationLayout).onCloseClick = {
                onRemoveGiftCard?.invoke(amountNotice.amount)
            }
            (notificationLayout as CustomNotificationLayout).setMessage(MessageUi.Success(amountNotice.message))
        }
    }

    // Shows the layout for adding a gift card
    inner class NoneState : TextFieldState {
        override fun apply() {
            with(viewBinding) {
                cardView.setGone()
                footerLayout.setVisible()
                contentLayout.setGone()

                // While onAddGiftCard is null the tap does nothing.
                iconView.setOnClickListener {
                    onAddGiftCard?.invoke()
                }
            }
        }
    }

    /**
     * Lateinit with no default, so reading state before the first assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentState: TextFieldState

    /**
     * Callbacks for the user actions; the states read them at tap time, so they may be set before
     * or after a state is applied.
     */
    var onAddGiftCard: (() -> Unit)? = null
    var onChangeGiftCard: ((String) -> Unit)? = null
    var onRemoveGiftCard: ((String) -> Unit)? = null


    // Holds the current state and applies it when set
    var state: TextFieldState
        get() = currentState
        set(value) {
            // Stored before apply runs, so a getter call made during apply already sees the new
            // state; assigning the same state again reapplies it.
            currentState = value
            value.apply()
        }


}
