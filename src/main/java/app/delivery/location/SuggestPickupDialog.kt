/*
 * Shows a dialog with an error message and a styled line about the closest store, and lets the
 * user switch to collection at the given coordinates or dismiss. onCreate reads the parameters
 * from the fragment arguments, and onViewCreated fills the views from them, records a view event
 * and wires the three buttons. Every read of the parameters is null-safe, and the Koin
 * dependencies are resolved lazily on first use.
 */
package app.delivery.location

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.analytics.events2.CtaBuilder
import app.helpers.emptyIfNull
import app.localisation.LocalisationAnalytics
import app.localisation3.DeliveryRouter
import app.support.StringProvider
import app.support.fragmentViewBinding
import com.talnenor.universal.R
import com.talnenor.universal.databinding.DialogSuggestPickupBinding
import com.talnenor.universal.feature.localization.delivery.SuggestPickupFragmentParam
import com.talnenor.universal.presentation.model.DeliveryNotAvailableUi
import org.koin.android.ext.android.inject
import ui.base.BaseDialogFragment
import ui.color.ColorValue
import ui.span.SpanSource
import ui.span.SpannableBuilderFactory
import style.SpanStyle as StyleSpan

internal class SuggestPickupDialog :
    BaseDialogFragment(R.layout.dialog_suggest_pickup) {

    private val binding: DialogSuggestPickupBinding by fragmentViewBinding(DialogSuggestPickupBinding::bind)

    private val analytics: LocalisationAnalytics by inject()

    private val textFormatter: SpannableBuilderFactory by inject()

    private val resourceProvider: StringProvider by inject()

    private val storeRepository: DeliveryRouter by inject()

    /**
     * Set by onCreate from the arguments, replacing any value assigned earlier; it stays null when
     * there are no arguments or nothing under the key.
     */
    var params: SuggestPickupFragmentParam? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        params = arguments?.getParcelable("fragment:params")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Chooses the analytics event below: a STORE_NOT_AVAILABLE reason gives the
            // closed-store event name, and any other reason or missing data gives the general one.
            val isStoreClosed = params?.data?.reason == DeliveryNotAvailableUi.StoreStatus.STORE_NOT_AVAILABLE
            tvErrorMsg.text = params?.data?.message.emptyIfNull()
            val storeDistance =
                String.format(
                    resourceProvider.getString(R.string.localization_closest_store_distance),
                    params?.data?.nearestStoreDistance
                )
            val veganGreenColor = ContextCompat.getColor(requireContext(), R.color.veganGreen)

            // Builds one line from the description, a space, the takeaway word in the vegan green
            // colour, a space, and the formatted distance, with each part carrying a SpanStyle.
            tvClosestStore.text = textFormatter.create()
                .appendWithSpan(
                    resourceProvider.getString(R.string.localization_closest_store_description),
                    SpanSource(StyleSpan())
                )
                .append(" ")
                .appendSpanned(
                    resourceProvider.getString(R.string.localization_takeaway),
                    SpanSource(ColorValue(veganGreenColor)),
                    SpanSource(StyleSpan())
                )
                .append(" ")
                .appendWithSpan(
                    storeDistance,
                    SpanSource(StyleSpan())
                ).build()
            ivClose.setOnClickListener {
                dismiss()
            }

            // This is sent from onViewCreated, so it fires again whenever the dialog's view is
            // recreated.
            analytics.trackEvent(
                if (isStoreClosed) "home.localise.deadend.hutclosed.collection" else "home.localise.deadend.collection",
                "delivery"
            )

            btnNegative.setOnClickListener {
                dismiss()
            }

            btnPositive.setOnClickListener {
                // Passes the coordinates as they are, even when null, then records the switch CTA
                // before the dialog closes.
                storeRepository.navigateToCollectionWithCoords(params?.data?.lat, params?.data?.lng)
                analytics.analytics.track(CtaBuilder("disposition_switch", "Switch to Takeaway").build())
                dismiss()
            }
        }
    }

    companion object
}
