/*
 * Shows the order's delivery or collection choice, either as cards inviting the user to pick
 * delivery and/or collection or as one selected card with the type, order time and address.
 * Setting disposition picks the matching state object, and assigning state runs its apply(), which
 * toggles the three cards and fills the selected card. The three card taps are wired once in
 * initViews and forwarded to nullable callbacks, while the order time is formatted by a
 * DateTimeFormatter obtained from Koin.
 */
package com.talnenor.universal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.fullstory.FS
import com.google.android.material.card.MaterialCardView
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.databinding.ViewDispositionBinding
import timepicker.DateTimeFormatter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.support.getFormattedString
import app.support.setGone as gone
import app.support.setVisibleOrGone
import app.support.setVisible as visible
import app.state.TextFieldState

class CustomDispositionView : LinearLayout, KoinComponent {

    private lateinit var viewBinding: ViewDispositionBinding

    constructor(context: Context) : super(context) {
        initViews(context, null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initViews(context, attributeSet)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        initViews(context, attributeSet)
    }

    /**
     * Every constructor calls this after the property initializers have run, so disposition
     * already holds BothEmpty when the first state is applied. Views that are only looked up and
     * not kept are still required: any missing id throws before the binding is built.
     */
    fun initViews(context: Context, attributeSet: AttributeSet?) {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_disposition, this)

        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(id)
        )

        val cvCollection = ViewBindings.findChildViewById<MaterialCardView>(this, R.id.cvCollection)
            ?: throw missingView(R.id.cvCollection)
        val cvDelivery = ViewBindings.findChildViewById<MaterialCardView>(this, R.id.cvDelivery)
            ?: throw missingView(R.id.cvDelivery)
        val cvSelected = ViewBindings.findChildViewById<MaterialCardView>(this, R.id.cvSelected)
            ?: throw missingView(R.id.cvSelected)
        ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.ivArrowCollection)
            ?: throw missingView(R.id.ivArrowCollection)
        ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.ivArrowDelivery)
            ?: throw missingView(R.id.ivArrowDelivery)
        ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.ivCollection)
            ?: throw missingView(R.id.ivCollection)
        ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.ivDelivery)
            ?: throw missingView(R.id.ivDelivery)
        val ivDisposition = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.ivDisposition)
            ?: throw missingView(R.id.ivDisposition)
        val tvAddress = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tvAddress)
            ?: throw missingView(R.id.tvAddress)
        ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tvChange)
            ?: throw missingView(R.id.tvChange)
        ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tvCollection)
            ?: throw missingView(R.id.tvCollection)
        ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tvCollectionDescription)
            ?: throw missingView(R.id.tvCollectionDescription)
        ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tvDelivery)
            ?: throw missingView(R.id.tvDelivery)
        ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tvDeliveryDescription)
            ?: throw missingView(R.id.tvDeliveryDescription)
        val tvType = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tvType)
            ?: throw missingView(R.id.tvType)

        val binding = ViewDispositionBinding(
            this,
            cvCollection,
            cvDelivery,
            cvSelected,
            ivDisposition,
            tvAddress,
            tvType
        )
        viewBinding = binding

        val styledAttributes = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.CustomDispositionView
        )

        styledAttributes.recycle()

        // Because disposition is still BothEmpty, this first apply shows both the delivery and
        // collection cards and hides the selected card.
        state = EmptyState()

        // The listeners are set once here rather than in the states, which only change visibility
        // and content; each tap reads its callback when it happens, so a null callback is ignored.
        with(binding) {
            cvDelivery.setOnClickListener {
                onClickDelivery?.invoke()
            }

            cvCollection.setOnClickListener {
                onClickCollection?.invoke()
            }

            cvSelected.setOnClickListener {
                onClickChange?.invoke()
            }
        }
    }

    inner class EmptyState : TextFieldState {
        override fun apply() {
            val binding = viewBinding
            // Example: CollectionEmpty shows only the collection card, DeliveryEmpty only the
            // delivery card, and BothEmpty both; any other disposition hides all three cards.
            val dispositionActual = disposition
            binding.cvDelivery.setVisibleOrGone(
                dispositionActual is Disposition.DeliveryEmpty || dispositionActual is Disposition.BothEmpty
            )
            binding.cvCollection.setVisibleOrGone(
                dispositionActual is Disposition.CollectionEmpty || dispositionActual is Disposition.BothEmpty
            )
            binding.cvSelected.gone()
        }
    }

    inner class DeliveryState(val delivery: Disposition.Delivery) : TextFieldState {
        override fun apply() {
            val binding = viewBinding
            binding.cvDelivery.gone()
            binding.cvCollection.gone()
            binding.cvSelected.visible()
            binding.ivDisposition.setImageResource(R.drawable.ic_delivery)
            binding.tvType.text = getFormattedString(
                R.string.localization_delivery_asap_to,
                dateTimeFormat.formatOrderTime(delivery.orderTime)
            )
            binding.tvAddress.text = delivery.address.address
            // The delivery address is masked for FullStory session capture, while the collection
            // state unmasks the same field because it then shows a store address.
            FS.mask(binding.tvAddress)
        }
    }

    inner class CollectionState(val collection: Disposition.Collection) : TextFieldState {
        override fun apply() {
            val binding = viewBinding
            binding.cvDelivery.gone()
            binding.cvCollection.gone()
            binding.cvSelected.visible()
            binding.ivDisposition.setImageResource(R.drawable.ic_takeaway)
            binding.tvType.text = getFormattedString(
                R.string.localization_collection_asap_from,
                dateTimeFormat.formatOrderTime(collection.orderTime)
            )
            // A collection without a store, or a store without an address, sets null text, which
            // clears the field.
            binding.tvAddress.text = collection.store?.address?.address
            FS.unmask(binding.tvAddress)
        }
    }

    /**
     * Holds the last assigned state; the state getter would throw if read before initViews makes
     * the first assignment.
     */
    private lateinit var currentState: TextFieldState

    var onClickDelivery: (() -> Unit)? = null
    var onClickCollection: (() -> Unit)? = null
    var onClickChange: (() -> Unit)? = null

    /**
     * Resolved lazily from Koin on first use, which is the first apply() of a delivery or
     * collection state.
     */
    private val dateTimeFormat by inject<DateTimeFormatter>()

    var state: TextFieldState
        get() = currentState
        set(value) {
            currentState = value
            value.apply()
        }

    /**
     * The field is updated before the state is chosen, because EmptyState reads disposition when
     * it applies. Delivery and Collection pass their own data into their states, and every other
     * value falls back to the empty cards.
     */
    var disposition: Disposition = Disposition.BothEmpty
        set(value) {
            field = value
            state = when (value) {
                is Disposition.Delivery -> DeliveryState(value)
                is Disposition.Collection -> CollectionState(value)
                else -> EmptyState()
            }
        }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
