package app.dradeza

import app.ui.model.ListItem2 as ListItem
import com.talnenor.universal.feature.dordavan.DordaVanFragment

class RewardSelectedAction(
    private val fragment: DordaVanFragment
) : (ListItem.RewardItem) -> Unit {
    override fun invoke(item: ListItem.RewardItem) {
        // Opens the reward's deal builder with its deal id, redeemable id and points.
        fragment.analytics.navigateToTalmeNo(item.dealId, item.redeemableId, item.points)
    }
}
