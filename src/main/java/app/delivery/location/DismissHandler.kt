/*
 * Passes a chosen pickup suggestion to the bottom sheet's onSuggestSelected callback, if set, and
 * then dismisses the sheet's dialog, if present.
 */
package app.delivery.location

import com.talnenor.universal.feature.localization.delivery.DeliveryNotAvailableBottomSheet
import com.talnenor.universal.presentation.model.SuggestPickupUi

class DismissHandler(private val fragment: DeliveryNotAvailableBottomSheet) : Function1<SuggestPickupUi, Unit> {

    override fun invoke(pickup: SuggestPickupUi) {
        fragment.onSuggestSelected?.invoke(pickup)
        fragment.dialog?.dismiss()
    }
}
