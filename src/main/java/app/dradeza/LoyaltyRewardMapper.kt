/*
 * Turns loyalty data into list rows for a rewards screen. The first reward is wrapped in a header
 * that also carries the slice-count text for the new balance, and each later reward becomes a
 * plain reward row. Every row's redeemable flag compares the account balance to that reward's
 * points and checks the single already-redeemed flag from info. All slice text comes from the
 * injected SlicesTextBuilder.
 */
package app.dradeza

import app.helpers.emptyIfNull
import app.helpers.isNotBlank
import app.loyalty2.DordaVanItemMapper
import app.ui.model.ListItem2
import com.talnenor.universal.domain.model.LoyaltyInfo
import com.talnenor.universal.domain.model.loyalty.Loyalty
import extensions.booleanOrDefault
import extensions.orZero
import java.math.BigDecimal

class LoyaltyRewardMapper constructor(
    private val slicesTextBuilder: SlicesTextBuilder
) : DordaVanItemMapper {
    override fun map(loyalty: Loyalty?, info: LoyaltyInfo?): List<ListItem2> {
        // A null loyalty, null rewards or an empty rewards list all yield no rows, so no header is
        // shown either.
        loyalty ?: return emptyList()
        val redeemables = loyalty.rewards ?: return emptyList()
        if (redeemables.isEmpty()) return emptyList()
        return redeemables
            .mapIndexed { index: Int, reward: Loyalty.Reward ->
                val balance = loyalty.accountBalance ?: BigDecimal.ZERO
                // The header text uses newBalance rather than accountBalance; for example, three
                // rewards produce one HeaderItem holding the first row, followed by two
                // RewardItems.
                if (index == 0) {
                    ListItem2.HeaderItem(
                        slicesString = slicesTextBuilder.sliceCountText(loyalty.newBalance ?: BigDecimal.ZERO, null),
                        reward = buildRewardItem(
                            availableBalance = balance,
                            reward = reward,
                            isAlreadyRedeem = info?.isAlreadyRedeem.booleanOrDefault(false)
                        )
                    )
                } else {
                    buildRewardItem(
                        availableBalance = balance,
                        reward = reward,
                        isAlreadyRedeem = info?.isAlreadyRedeem.booleanOrDefault(false)
                    )
                }
            }
    }

    /**
     * A reward is enabled only with a non-blank id, no earlier redemption and enough balance. For
     * example, a balance of 250 enables a 200-point reward but not a 300-point one. The row's
     * points are the reward's truncated to Int.
     */
    private fun buildRewardItem(
        availableBalance: BigDecimal,
        reward: Loyalty.Reward,
        isAlreadyRedeem: Boolean
    ): ListItem2.RewardItem {
        return ListItem2.RewardItem(
            redeemableId = reward.id.emptyIfNull(),
            points = reward.points.orZero().toInt(),
            dealId = reward.dealId.emptyIfNull(),
            url = reward.product?.image?.url,
            title = reward.product?.name.emptyIfNull(),
            slices = reward.points.orZero(),
            sliceDisplay = slicesTextBuilder.sliceCountText(reward.points.orZero(), null),
            isRedeemable = reward.id.isNotBlank() && !isAlreadyRedeem && availableBalance >= (reward.points ?: BigDecimal.ZERO)
        )
    }
}
