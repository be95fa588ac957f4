package app.home.ui

import checkout.dialogs.StoreNotAvailableBottomSheet

/**
 * Factory for store not available bottom sheet.
 */
internal object BottomSheetFactory : () -> StoreNotAvailableBottomSheet {

    /**
     * A new sheet on every call, so no state is shared between shows.
     */
    override fun invoke(): StoreNotAvailableBottomSheet {
        return StoreNotAvailableBottomSheet()
    }
}
