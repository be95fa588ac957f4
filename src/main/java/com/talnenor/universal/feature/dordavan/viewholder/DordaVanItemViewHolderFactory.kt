package com.talnenor.universal.feature.dordavan.viewholder

import android.view.ViewGroup
import app.support.inflateBinding
import app.ui.model.ListItem2
import reward.DordaVanInflater
import reward.RewardAdapter
import reward.RewardItemInflater

/**
 * Builds the rewards list's holders: 1 the header row with the user's slices above the first
 * reward, any other type a reward row. [onItemClick] gets clicks of redeemable rows.
 */
class DordaVanItemViewHolderFactory(onItemClick: (ListItem2) -> Unit) {

    private val rewards = RewardAdapter(onItemClick)

    @Suppress("UNCHECKED_CAST")
    fun create(parent: ViewGroup, viewType: Int): RewardAdapter.BaseRewardViewHolder<ListItem2> = when (viewType) {
        1 -> rewards.SlicesViewHolder(parent.inflateBinding(DordaVanInflater))
        else -> rewards.RewardViewHolder(parent.inflateBinding(RewardItemInflater))
    } as RewardAdapter.BaseRewardViewHolder<ListItem2>
}
