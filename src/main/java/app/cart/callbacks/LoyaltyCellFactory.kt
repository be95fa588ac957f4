/*
 * Turns a loyalty account and this order's loyalty info into cart rows: a divider followed by one
 * DordaVanItemUi. That item holds the current balance, a balance text for after this order, a
 * spannable sentence about the points to be earned and the spend still needed, and one row per
 * reward with a redeem flag. A null loyalty gives no rows, and missing info fields fall back to
 * zero, false or empty.
 */
package app.cart.callbacks

import android.content.Context
import app.cart2.LoyaltyItemsProvider
import app.helpers.emptyIfNull
import app.helpers.isNotBlank
import app.dradeza.SlicesTextBuilder
import app.support.StringProvider
import app.ui.model.ListItem
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.LoyaltyInfo
import com.talnenor.universal.domain.model.loyalty.Loyalty
import pricing.PriceFormatter
import style.SpanStyle
import extensions.orDefault
import extensions.orZero
import ui.span.ImageSpanFactory
import ui.span.SpanSource
import ui.span.SpanSourceWrapper
import ui.span.SpannableBuilder

class LoyaltyCellFactory(
    private val stringRes: StringProvider,
    private val context: Context,
    private val slicesTextBuilder: SlicesTextBuilder,
    private val currencyFormatter: PriceFormatter
) : LoyaltyItemsProvider {

    private val dividerItem = ListItem.SpaceItem(R.attr.colorSecondary)

    override fun getLoyaltyItems(loyalty: Loyalty?, info: LoyaltyInfo?): List<ListItem> {
        if (loyalty == null) return emptyList()
        val accountBalance = loyalty.accountBalance.orZero()
        // The balance text subtracts this order's usage. Balance 120 with usedInThisOrder 30 shows
        // 90, while the redeem check below still compares against 120.
        val balanceAfterOrder =
            accountBalance.minus(info?.usedInThisOrder?.toBigDecimal().orZero())
        val balanceText: CharSequence =
            slicesTextBuilder.sliceCountText(balanceAfterOrder, null)
        // This is zero when info, needToPay or its displayValue is null, and it fills the
        // formatted amount in the second part of the sentence.
        val amountSpentToNextEarnedSlices = info?.needToPay?.displayValue.orZero()

        val pointsEarned = info?.pointsGet.orDefault(0)

        // The sentence is built in order: part 1, a space, an image span, the points number in a
        // SpanStyle span, a space, the plural word chosen by pointsEarned, a space, and part 2
        // with the formatted spend.
        val sliceDetailText = SpannableBuilder(stringRes.getString(R.string.text_you_will_earn_another_slices_part_1))
            .appendText(" ")
            .appendWithSpanWrapper(SpanSourceWrapper(ImageSpanFactory(context)))
            .appendWithSpans(pointsEarned.toString(), SpanSource(SpanStyle()))
            .appendText(" ")
            .appendText(
                stringRes.formatPlural(
                    R.plurals.text_hut_reward_slices_account,
                    pointsEarned,
                    pointsEarned
                )
            )
            .appendText(" ")
            .appendText(
                stringRes.format(
                    R.string.text_you_will_earn_another_slices_part_2,
                    currencyFormatter.formatPrice(amountSpentToNextEarnedSlices)
                )
            )

        // Null rewards map to no rows, so the item then carries an empty reward list.
        val rewards = loyalty.rewards.orEmpty().map {
            // Redeem is enabled only when the reward id is not blank, info does not mark the order
            // as already redeemed, and the balance before the order covers the reward's points.
            // For example, balance 120 still allows a 100-point reward even though this order uses
            // 30.
            ListItem.DordaVanRowItem(
                redeemableId = it.id.emptyIfNull(),
                points = it.points?.toInt().orDefault(0),
                dealId = it.dealId.emptyIfNull(),
                url = it.product?.image?.url,
                title = it.product?.name.emptyIfNull(),
                slices = it.points.orZero(),
                sliceDisplay = slicesTextBuilder.sliceCountText(it.points.orZero(), null),
                isRedeemEnable = isNotBlank(it.id)
                        && info?.isAlreadyRedeem.orDefault(false).not()
                        && accountBalance >= it.points.orZero()
            )
        }

        val rewardItem = ListItem.DordaVanItem(
            accountBalance = accountBalance,
            sliceDisplay = balanceText,
            dordaVanDescription = sliceDetailText,
            hutRewards = rewards
        )

        return listOf(dividerItem, ListItem.DordaVanItemUi(rewardItem))
    }
}
