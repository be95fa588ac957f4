package delivery.searchzipcode.ui

import com.talnenor.universal.feature.localization.delivery.DeliveryNotAvailableBottomSheet
import com.talnenor.universal.presentation.model.DeliveryNotAvailableUi

/** The not-available sheet for the failure shown (none: the sheet's texts stay empty). */
internal fun DeliveryNotAvailableBottomSheet.Companion.newInstance(delivery: DeliveryNotAvailableUi?) =
    DeliveryNotAvailableBottomSheet.create(delivery)
