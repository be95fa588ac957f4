package app.dradeza

import app.ui.model.ListItem
import com.talnenor.universal.feature.dordavan.DordaVanFragment

class RewardSelectedAction(
    private val fragment: DordaVanFragment
) : (ListItem.RewardItem) -> Unit {
    override fun invoke(item: ListItem.RewardItem) {
        // Forwards id, name and points; the item itself is not kept.
        fragment.viewModel.selectReward(item.rewardId, item.name, item.points)
    }
}
