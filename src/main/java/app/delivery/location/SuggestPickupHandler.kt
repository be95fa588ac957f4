/*
 * Shows the suggest-pickup dialog from the delivery map fragment with the string
 * "delivery_not_available", and passes a factory that builds the dialog from the suggestion.
 */
package app.delivery.location

import app.support.showFragmentDialog
import com.talnenor.universal.feature.localization.delivery.DeliveryMapFragment
import com.talnenor.universal.presentation.model.SuggestPickupUi

class SuggestPickupHandler(private val fragment: DeliveryMapFragment) : Function1<SuggestPickupUi, Unit> {

    override fun invoke(suggest: SuggestPickupUi) {
        fragment.showFragmentDialog(
            "delivery_not_available",
            SuggestPickupFragmentFactory(suggest)
        )
    }
}
