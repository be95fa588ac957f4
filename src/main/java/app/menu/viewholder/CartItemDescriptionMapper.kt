/*
 * Builds the ChoiceItem rows for cart entries: pizza items become switch choices, non-pizza items
 * become flagged choices, and deals become plain choices listing their products. For single
 * products, the cart's added options are checked against the option offers of the current variant
 * offer. Any that are missing are shown first in the description as unavailable and make the
 * choice's final flag false. Descriptions are spanned text built with the span factory, one entry
 * per line, with colours taken from resources through the context. The image ratio comes from the
 * ratio provider.
 */
package app.menu.viewholder

import android.content.Context
import androidx.core.content.ContextCompat
import app.helpers.emptyIfNull
import app.mapper.CartItemChoiceMapper
import config.RatioProvider
import app.support.StringProvider
import app.ui.model.ChoiceItem
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.DealCartItem
import com.talnenor.universal.domain.model.CaltaDexItem
import com.talnenor.universal.domain.model.NonPizzaVariantOffer
import com.talnenor.universal.domain.model.PizzaOption
import com.talnenor.universal.domain.model.PizzaVariantOffer
import com.talnenor.universal.domain.model.ProductCart
import com.talnenor.universal.domain.model.ProductCartItem
import com.talnenor.universal.domain.model.ProductCartOption
import ui.color.ColorValue
import ui.span.SpanSource
import ui.span.SpannableBuilderFactory

internal class CartItemDescriptionMapper(
    private val res: StringProvider,
    private val spannerFactory: SpannableBuilderFactory,
    private val ratioProvider: RatioProvider,
    private val context: Context
) : CartItemChoiceMapper {

    override fun buildPizzaChoice(
        item: ProductCartItem,
        offer: PizzaVariantOffer,
        title: String
    ): ChoiceItem.SwitchChoice {
        val currentPizza = offer.singlePizzaSubMenu
        // If the offer has no single-pizza sub menu, options is null and no add-on counts as
        // unavailable, so the last argument below is true.
        val nonOfferedAddOns =
            filterNonOfferedAddOns(item, currentPizza?.options)
        return ChoiceItem.SwitchChoice(
            item.productCart.id.emptyIfNull(),
            item.cartItemId.emptyIfNull(),
            title.emptyIfNull(),
            item.productCart.title.emptyIfNull(),
            buildCartDescription(item.productCart, nonOfferedAddOns),
            ratioProvider.productRatio(),
            nonOfferedAddOns.isEmpty()
        )
    }

    override fun buildNonPizzaChoice(
        item: ProductCartItem,
        offer: NonPizzaVariantOffer,
        title: String
    ): ChoiceItem.FlaggedChoice {
        val currentNonPizza = offer.nonPizzaSubMenu
        // Same check as for pizzas, made against the non-pizza sub menu's options; a null sub menu
        // also yields an empty list.
        val nonOfferedAddOns = filterNonOfferedAddOns(item, currentNonPizza?.options)
        return ChoiceItem.FlaggedChoice(
            item.productCart.id.emptyIfNull(),
            item.cartItemId.emptyIfNull(),
            title.emptyIfNull(),
            item.productCart.title.emptyIfNull(),
            buildCartDescription(item.productCart, nonOfferedAddOns),
            ratioProvider.productRatio(),
            nonOfferedAddOns.isEmpty()
        )
    }

    override fun buildDealChoice(
        item: DealCartItem,
        parent: CaltaDexItem,
        title: String
    ): ChoiceItem.PlainChoice {
        val coreSource = SpanSource(ColorValue(ContextCompat.getColor(context, R.color.core2)))
        return ChoiceItem.PlainChoice(
            item.id.emptyIfNull(),
            item.cartItemId.emptyIfNull(),
            title.emptyIfNull(),
            item.title.emptyIfNull(),
            spannerFactory.create(

            ).apply {
                // Each product in the deal adds one title line in the core2 colour, in list order.
                item.productCarts.forEach { productCart ->
                    appendWithSpan(
                        productCart.title.emptyIfNull(),
                        coreSource
                    )
                    append("\n")
                }
            }.build(),
            ratioProvider.dealRatio()
        )
    }

    private fun buildCartDescription(
        productCart: ProductCart,
        nonOfferedAddOns: List<ProductCartOption>
    ): CharSequence {
        val crust = productCart.crust
        val coreSource = SpanSource(ColorValue(ContextCompat.getColor(context, R.color.core2)))
        val greySource = SpanSource(ColorValue(ContextCompat.getColor(context, R.color.grey)))
        val noLongerSource =
            SpanSource(ColorValue(ContextCompat.getColor(context, R.color.unavailableText)))
        return spannerFactory.create(

        ).apply {
            // The crust line is written only when the crust and its title are both present and
            // non-empty.
            if (crust?.title.isNullOrEmpty().not()) {
                appendWithSpan(crust?.title.emptyIfNull(), coreSource)
                append("\n")
            }
            // Options are grouped by type and action, and distinct() drops equal duplicates within
            // each group. Options of any other type, and toppings with any other action, are not
            // written.
            val removeAdditions = productCart.options.filter {
                it.type == "topping" && it.action == "remove"
            }.distinct()
            val additions = productCart.options.filter {
                it.type == "topping" && it.action == "add"
            }.distinct()
            val dipOptions = productCart.options.filter {
                it.type == "dip"
            }.distinct()
            val sauceOptions = productCart.options.filter {
                it.type == "sauce"
            }.distinct()
            val cheeseOptions = productCart.options.filter {
                it.type == "cheese"
            }.distinct()
            // Unavailable add-ons come first: the option title in grey, then a space, then the
            // unavailable label in its own colour.
            nonOfferedAddOns.forEach { item ->
                appendWithSpan(item.title.emptyIfNull(), greySource)
                append(" ")
                appendWithSpan(res.getString(R.string.unavailable), noLongerSource)
                append("\n")
            }
            // Then come dips, cheeses and sauces in that order, followed by added toppings and
            // then removed toppings, each title in core2 on its own line.
            listOf(dipOptions, cheeseOptions, sauceOptions).flatten().forEach { item ->
                appendWithSpan(item.title.emptyIfNull(), coreSource)
                append("\n")
            }
            additions.forEach { item ->
                appendWithSpan(item.title.emptyIfNull(), coreSource)
                append("\n")
            }
            removeAdditions.forEach { item ->
                appendWithSpan(item.title.emptyIfNull(), coreSource)
                append("\n")
            }
        }.build()
    }

    // Added options that none of the given options offer any more
    private fun filterNonOfferedAddOns(
        item: ProductCartItem,
        options: List<PizzaOption>?
    ): List<ProductCartOption> {
        // Example: the cart has options add A, add B and remove C, and the offers contain only
        // option A. C is skipped because of its action, A matches, and the result is [B]. If
        // options is null, isMatched is null rather than false, so nothing is collected.
        val nonOfferedItems = mutableListOf<ProductCartOption>()
        item.productCart.options.forEach { i ->
            val addOnMatch = i.action == "add"
            if (addOnMatch) {
                val isMatched =
                    options?.any { option -> option.optionOffers.any { subOption -> subOption.option.id == i.id } }
                // The contains check stops an option that appears twice in the cart from being
                // listed twice.
                if (isMatched == false && !nonOfferedItems.contains(i)) {
                    nonOfferedItems.add(i)
                }
            }
        }
        return nonOfferedItems
    }
}
