package com.talnenor.universal.feature.localization.delivery

/**
 * Makes a sheet with no arguments, so its texts are blank and no store search runs.
 */
object EmptyFragmentFactory : () -> DeliveryNotAvailableBottomSheet {

    override fun invoke(): DeliveryNotAvailableBottomSheet {
        return DeliveryNotAvailableBottomSheet.create(null)
    }
}
