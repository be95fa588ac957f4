/*
 * Fills four text views in the info fragment's binding from string resources, and each resource
 * uses the same reward text as its format argument.
 */
package app.dradeza

import com.talnenor.universal.R
import com.talnenor.universal.feature.dordavan.DordaVanInfoFragment

class BindRewardTextAction(
    private val fragment: DordaVanInfoFragment
) : (String) -> Unit {
    override fun invoke(rewardText: String) {
        // Each call overwrites all four texts, so the most recent reward text is the one shown.
        val binding = fragment.binding
        binding.introduction.tvOneSliceForEvery.text =
            fragment.getString(R.string.hut_reward_one_slice_for_every, rewardText)
        binding.introduction.tvEarnSliceSub.text =
            fragment.getString(R.string.hut_reward_earn_slice_every_introduction, rewardText)
        binding.earnSlices.textView.text =
            fragment.getString(R.string.hut_reward_earn_one_slice_for_every, rewardText)
        binding.footer.tvBody.text =
            fragment.getString(R.string.hut_reward_spend_your_first_order, rewardText)
    }
}
