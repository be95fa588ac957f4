/*
 * Builds the cart list rows for gift cards: a styled row with the card title, number and formatted
 * amount; a prompt to add a card; and a negative price row. It fills the GiftCardItemsProvider
 * contract using a price formatter, a spannable builder factory and a string provider. Between
 * calls it keeps no state except one shared divider item.
 */
package app.cart.callbacks

import app.cart2.GiftCardItemsProvider
import app.helpers.emptyIfNull
import app.support.StringProvider
import app.ui.model.ListItem
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.GiftCard
import com.talnenor.universal.domain.model.localisation.Disposition
import java.math.BigDecimal
import pricing.PriceFormatter
import style.SpanStyle
import extensions.orZero
import ui.span.SpanSource
import ui.span.SpannableBuilderFactory

internal class GiftCardCellFactory(
    private val currencyFormatter: PriceFormatter,
    private val spannerFactory: SpannableBuilderFactory,
    private val stringRes: StringProvider,
) : GiftCardItemsProvider {

    /**
     * One SpaceItem instance is reused in every prompt list this factory returns.
     */
    private val dividerItem = ListItem.SpaceItem(R.attr.colorSecondary)

    /**
     * A null card gives an empty list. Otherwise the single GiftCardUi message is the title in a
     * SpanStyle span, a space, then the card number; a null amount is formatted as zero.
     */
    override fun getGiftCardItems(card: GiftCard?): List<ListItem> =
        card?.let {
            val htmlFormat = spannerFactory.create()
                .appendWithSpan(it.title.emptyIfNull(), SpanSource(SpanStyle()))
                .append(" ")
                .append(it.cardNumber.emptyIfNull())

            listOf(
                ListItem.GiftCardUi(
                    message = htmlFormat.build(),
                    amount = currencyFormatter.formatPrice(it.amount.orZero())
                )
            )
        } ?: listOf()

    /**
     * Only a missing card with a known disposition gives the divider plus the add prompt; a
     * present card or a null disposition gives an empty list.
     */
    override fun getGiftCardItemsForDisposition(
        card: GiftCard?,
        disposition: Disposition?
    ): List<ListItem> =
        if (card == null && disposition != null) listOf(
            dividerItem,
            ListItem.AddGiftCardItem(stringRes.getString(R.string.cart_gift_card))
        ) else listOf()

    /**
     * The formatted amount is shown after a "- " prefix, in the accent colour attribute, and never
     * in the loading state.
     */
    override fun getAmountItem(amount: BigDecimal): ListItem {
        return ListItem.PriceItem(
            name = stringRes.getString(R.string.text_cart_gift_card_price_title),
            price = "- ".plus(currencyFormatter.formatPrice(amount)),
            colorAttr = R.attr.themeColorAccent,
            isLoading = false
        )
    }

}
