/*
 * Builds the disposition information bottom sheet from the view model's disposition argument, and
 * ShowOccasionDispositionAction passes this factory to showFragmentDialog.
 */
package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment
import dialogs.DispositionInfoBottomSheet

internal class DispositionSheetFactory(
    private val fragment: HomeFragment
) : () -> DispositionInfoBottomSheet {

    override fun invoke(): DispositionInfoBottomSheet {
        val argument = fragment.homeViewModel.dispositionMapper.getDispositionArg()
        return DispositionInfoBottomSheet(argument).apply {
            // Each sheet gets new delivery and collection openers bound to the fragment rather
            // than to the sheet.
            onDeliverySelected = TimePickerDialogOpener(fragment)
            onCollectionSelected = ConfirmChangeDialogOpener(fragment)
        }
    }
}
