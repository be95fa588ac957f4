/*
 * Builds the disposition selector sheet: delivery opens the delivery zipcode screen, collection
 * opens the collection screen, and cancel pops the pending action.
 */
package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment
import dialogs.DispositionSelectorSheet

internal class OccasionSheetFactory(
    private val fragment: HomeFragment
) : () -> DispositionSelectorSheet {

    override fun invoke(): DispositionSelectorSheet = DispositionSelectorSheet().apply {
        onDeliverySelected = ReloadOccasionAction(fragment)
        onCollectionSelected = ResetOccasionAction(fragment)
        onCancel = CancelCartAction(fragment)
    }
}
