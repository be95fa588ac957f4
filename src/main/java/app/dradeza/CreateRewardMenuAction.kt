/*
 * Builds a new DispositionSelectorSheet on each call and binds its three choices: collection and
 * delivery go through the fragment's navigator, and details reconfigures the fragment's toolbar.
 */
package app.dradeza

import com.talnenor.universal.feature.dordavan.DordaVanFragment
import dialogs.DispositionSelectorSheet

class CreateRewardMenuAction(
    private val fragment: DordaVanFragment
) : () -> DispositionSelectorSheet {
    override fun invoke(): DispositionSelectorSheet {
        return DispositionSelectorSheet().apply {
            onCollectionSelected = RefreshRewardsAction(fragment)
            onDeliverySelected = ReloadRewardsAction(fragment)
            onDetailsSelected = OpenSliceDetailsAction(fragment)
        }
    }
}
