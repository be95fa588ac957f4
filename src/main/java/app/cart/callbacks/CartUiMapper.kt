/*
 * Turns a cart, candidate menu items, loyalty data and order-timing state into the flat list of
 * ListItem rows for the cart screen. buildCartItems adds the rows in screen order: the order-time
 * row, the add-more row, grouped order lines, the coupon, a minimum-order warning, upsell, gift
 * card, the coupon button, loyalty rows and then the price totals. A null or empty cart gets a
 * shorter list with no order lines, upsell or totals. A string read from optimizelyHelper selects
 * a HungryMoreVariant, which sets where the upsell section goes and which header it uses, while
 * private helpers build styled text through spannerFactory.
 */
package app.cart.callbacks

import android.graphics.Color
import app.cart2.CartItemsProvider
import app.cart2.GiftCardItemsProvider
import app.cart2.LoyaltyItemsProvider
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.support.StringProvider
import app.ui.model.ListItem
import app.ui.model.MessageUi
import app.ui.model.PriceUi
import app.ui.model.TotalPriceBreakdownUi
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.CartDiscount
import com.talnenor.universal.domain.model.CartItem
import com.talnenor.universal.domain.model.ChangeTimeLayoutState
import com.talnenor.universal.domain.model.CouponAction
import com.talnenor.universal.domain.model.DealCartItem
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.Price
import com.talnenor.universal.domain.model.ProductCart
import com.talnenor.universal.domain.model.ProductCartItem
import com.talnenor.universal.domain.model.ProductMenuItem
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.loyalty.Loyalty
import timepicker.DateTimeFormatter
import decoration.UnderlineSpan
import app.helpers.emptyIfNull
import ui.color.ColorValue
import pricing.PriceFormatter
import storage.KeyValueStore
import style.SpanStyle as BoldSpan
import ui.span.RelativeSizeSpanFactory
import ui.span.SpanSource
import ui.span.SpannableBuilderApi
import ui.span.SpannableBuilderFactory
import extensions.orZero
import util.parseAmount
import java.math.BigDecimal
import java.util.Locale

/**
 * Holds no mutable state of its own. Each call reads the current disposition, market config and
 * remote values from the injected stores, so two calls with the same arguments can return
 * different lists.
 */
internal class CartUiMapper(
    val dispositionManager: OrderTimingStore,
    val marketConfigManager: MarketConfigStore,
    val timeFormatter: DateTimeFormatter,
    val currencyFormatter: PriceFormatter,
    val stringRes: StringProvider,
    val spannerFactory: SpannableBuilderFactory,
    val cartGiftCardUiMapper: GiftCardItemsProvider,
    val cartDordaVanUiMapper: LoyaltyItemsProvider,
    val optimizelyHelper: KeyValueStore,
) : CartItemsProvider {

    /**
     * These three spacer rows are created once and reused in every list that is built. The primary
     * and secondary spacers carry a theme colour attribute, and the plain divider uses the
     * default.
     */
    private val primaryDivider = ListItem.SpaceItem(R.attr.colorPrimary)
    private val secondaryDivider = ListItem.SpaceItem(R.attr.colorSecondary)
    private val divider = ListItem.SpaceItem()

    /**
     * Returns a copy of the list with each PriceItem, TotalPriceItem and TotalBreakDown recreated
     * with isLoading = true, keeping its data. Every other row is passed through unchanged, so the
     * price rows can show a loading state while the rest of the list stays as it is.
     */
    override fun buildItems(items: List<ListItem>): List<ListItem> {
        return items?.map {
            when (it) {
                is ListItem.PriceItem -> ListItem.PriceItem(
                    it.name,
                    it.price,
                    it.colorAttr,
                    isLoading = true
                )
                is ListItem.TotalPriceItem -> ListItem.TotalPriceItem(
                    it.price,
                    isLoading = true
                )
                is ListItem.TotalBreakDown -> ListItem.TotalBreakDown(
                    it.totalPriceBreakdown,
                    isLoading = true
                )
                else -> it
            }
        } ?: emptyList()
    }

    /**
     * The order of the add calls below is the order of the rows on screen. The null or empty cart
     * case returns early with its own shorter layout.
     */
    @Suppress("ReturnCount")
    override fun buildCartItems(
        cart: Cart?,
        menuItems: List<MenuItem>?,
        loyalty: Loyalty?,
        maxQuantity: Int,
        changeTimeLayoutState: ChangeTimeLayoutState?,
    ): List<ListItem> {
        val result = mutableListOf<ListItem>()
        // A missing key falls back to "off", which is the raw value of NOT_APPLICABLE.
        val variantRaw = optimizelyHelper.getString("cart_min_spend_pop-up") ?: "off"
        // An unrecognised remote value matches no variant and also maps to
        // NOT_APPLICABLE.
        val variant = HungryMoreVariant.values().firstOrNull {
            it.raw == variantRaw
        } ?: HungryMoreVariant.NOT_APPLICABLE

        // For a null or empty cart there are no order lines, minimum-order check, upsell or
        // totals. The discount, gift card and loyalty lookups receive null when cart itself is
        // null.
        if (cart == null || cart.cartItems.isEmpty()) {
            result.addAll(
                buildList {
                    // RemoveChangeButtonInNormal shows the order-time row without its change
                    // button, and Normal shows it with one. MoveChangeButtonInBottom shows no row
                    // here and adds it further down, and any other state or null shows none.
                    when (changeTimeLayoutState) {
                        is ChangeTimeLayoutState.RemoveChangeButtonInNormal -> addAll(
                            buildChangeButtons(
                                false
                            )
                        )
                        is ChangeTimeLayoutState.Normal -> addAll(buildChangeButtons(true))
                        else -> {}
                    }
                    add(secondaryDivider)
                    add(ListItem.OrderListItem(addMoreText()))
                    add(divider)
                    add(ListItem.SeparatorItem)
                    // A coupon row appears only when the cart already has a discount.
                    cart?.discount?.let {
                        add(buildCouponItem(it))
                    }
                    addAll(cartGiftCardUiMapper.getGiftCardItems(cart?.giftCard))
                    addAll(buildCouponButton(cart?.discount))
                    val marketConfig = marketConfigManager.get()
                    // A null market config or a null giftCardEnable counts as disabled.
                    if (marketConfig?.giftCardEnable == true) {
                        addAll(
                            cartGiftCardUiMapper.getGiftCardItemsForDisposition(
                                cart?.giftCard,
                                dispositionManager.get()
                            )
                        )
                    }

                    // In this short layout the moved order-time row comes before the loyalty rows.
                    // In the full layout below it comes after them.
                    if (changeTimeLayoutState is ChangeTimeLayoutState.MoveChangeButtonInBottom) {
                        addAll(buildChangeButtons(true))
                    }

                    addAll(cartDordaVanUiMapper.getLoyaltyItems(loyalty, cart?.loyaltyInfo))

                    add(secondaryDivider)
                }
            )
            return result
        }

        result.addAll(
            buildList {
                when (changeTimeLayoutState) {
                    is ChangeTimeLayoutState.RemoveChangeButtonInNormal -> addAll(
                        buildChangeButtons(
                            false
                        )
                    )

                    is ChangeTimeLayoutState.Normal -> addAll(buildChangeButtons(true))

                    else -> {}
                }
                add(secondaryDivider)
                add(ListItem.OrderListItem(addMoreText()))
                add(divider)

                // Lines that share an imageUrl collapse into one row, taking the first line's data
                // and a quantity equal to the group size. For example, three lines with the same
                // imageUrl become one row with quantity 3. groupBy keeps the order in which each
                // key first appears, and lines that are neither ProductCartItem nor DealCartItem
                // are dropped.
                val cartItems = cart.cartItems
                    .groupBy { it.imageUrl }
                    .mapNotNull { entry ->
                        val item = entry.value.first()
                        when (item) {
                            is ProductCartItem -> item.withQuantity(entry.value.size)
                            is DealCartItem -> item.copyWithQuantity(entry.value.size)
                            else -> null
                        }
                    }

                cartItems.forEach { item ->
                    add(divider)

                    // A product uses its own options text. A deal lists each inner product as its
                    // title, then its price in brackets if it has one, then its options, with each
                    // part ending in a newline. The trailing newlines are trimmed so the
                    // description does not end in blank lines.
                    val optionsText = when (item) {
                        is ProductCartItem -> buildOptionsText(item.productCart)

                        is DealCartItem -> spannerFactory.create()
                            .apply {
                                item.productCarts.forEach { productCart ->
                                    val title = productCart.title.emptyIfNull()
                                    val productText = buildOptionsText(productCart)

                                    append(title)
                                    productCart.price.takeIf { it.hasPrice }?.let {
                                        append(" ")
                                        append("(")
                                        append(formatPrice(it))
                                        append(")")
                                    }
                                    append("\n")
                                    append(productText)
                                    append("\n")
                                }
                            }.build()

                        else -> null
                    }?.trimEnd('\n')

                    // The row total is the unit displayValue times the grouped quantity, so 4.50 ×
                    // 3 gives 13.50.
                    val totalPrice = item.totalPrice.displayValue.multiply(
                        BigDecimal.valueOf(item.quantity.toLong())
                    )
                    // maxQuantity is the smaller of the item's own max and the caller's limit, so
                    // 10 and 5 give 5. isShowDesc is false when optionsText is null or empty.
                    add(
                        ListItem.OrderItem(
                            id = item.id.emptyIfNull(),
                            cartItemId = item.subtitle.emptyIfNull(),
                            quantity = item.quantity,
                            maxQuantity = minOf(item.max, maxQuantity),
                            name = item.title.emptyIfNull(),
                            desc = optionsText,
                            isShowDesc = optionsText.isNullOrEmpty().not(),
                            price = when {
                                // compareTo is used so that a zero with any scale, such as 0.00,
                                // shows the upper-cased free text instead of a formatted price.
                                totalPrice.compareTo(BigDecimal.ZERO) == 0 -> stringRes
                                    .getString(R.string.text_free)
                                    .uppercase(Locale.ROOT)

                                else -> currencyFormatter.formatPrice(totalPrice)
                            },
                            isDordaVanItem = item.isLoyalty,
                        )
                    )
                }
            }
        )

        result.add(divider)

        // The coupon row goes below the order lines and before the minimum-order warning.
        cart.discount?.let {
            result.add(buildCouponItem(it))
        }

        result.addAll(
            buildList {
                // The minimum comes from the store's collection or delivery minimum, chosen by the
                // current disposition. Any other disposition, or none, gives zero, which never
                // exceeds the subtotal.
                val minOrderAmount = when (val d = dispositionManager.get()) {
                    is Disposition.Collection -> d.store?.minCollectionOrder.parseAmount()
                    is Disposition.Delivery -> d.store?.minDeliveryOrder.parseAmount()
                    else -> BigDecimal.ZERO
                }

                val formattedMinOrderAmount = currencyFormatter.formatPrice(minOrderAmount!!)
                // The warning appears only when the minimum is strictly greater than the subtotal.
                // For a minimum of 15.00 and a subtotal of 12.50, the variance shown is 2.50, and
                // an equal subtotal shows no warning. showError is false only for the
                // SHIFT_HUNGRY_MORE_AND_ADD_DESCRIPTION variant.
                if (minOrderAmount > cart.totals.subTotal) {
                    val formattedDiffAmount = currencyFormatter
                        .formatPrice(minOrderAmount.subtract(cart.totals.subTotal))
                    add(divider)
                    add(
                        ListItem.MinimumValueItem(
                            minValue = formattedMinOrderAmount,
                            variance = formattedDiffAmount,
                            minMessage = stringRes.format(
                                if (dispositionManager.get() is Disposition.Collection)
                                    R.string.cart_min_order_collection
                                else
                                    R.string.cart_min_order_delivery,
                                formattedMinOrderAmount
                            ),
                            showError = variant != HungryMoreVariant.SHIFT_HUNGRY_MORE_AND_ADD_DESCRIPTION
                        )
                    )
                }
            }
        )

        // With either experiment variant, the upsell section sits right after the minimum-order
        // row. It uses the frequently-bought header for the description variant and the
        // hungry-more header otherwise. The block below handles NOT_APPLICABLE, so exactly one of
        // the two placements runs.
        if (variant != HungryMoreVariant.NOT_APPLICABLE) {
            result.addAll(
                buildHungryMoreSection(
                    cartItems = cart.cartItems,
                    menuItems = menuItems,
                    header = if (variant == HungryMoreVariant.SHIFT_HUNGRY_MORE_AND_ADD_DESCRIPTION) {
                        R.string.cart_frequently_bought
                    } else {
                        R.string.cart_hungry_more
                    }
                )
            )
        }

        // Gift card rows come first, then the apply-coupon button, then the disposition-dependent
        // gift card rows when the market enables gift cards.
        result.addAll(cartGiftCardUiMapper.getGiftCardItems(cart.giftCard))

        result.addAll(buildCouponButton(cart.discount))

        val marketConfig = marketConfigManager.get()
        if (marketConfig?.giftCardEnable == true) {
            result.addAll(
                cartGiftCardUiMapper.getGiftCardItemsForDisposition(
                    cart.giftCard,
                    dispositionManager.get()
                )
            )
        }

        // Loyalty rows sit between the gift card rows and the moved order-time row.
        result.addAll(cartDordaVanUiMapper.getLoyaltyItems(loyalty, cart.loyaltyInfo))

        if (changeTimeLayoutState is ChangeTimeLayoutState.MoveChangeButtonInBottom) {
            result.addAll(buildChangeButtons(true))
        }

        // Without the experiment the upsell section goes below the rewards section
        if (variant == HungryMoreVariant.NOT_APPLICABLE) {
            result.addAll(
                buildHungryMoreSection(
                    cartItems = cart.cartItems,
                    menuItems = menuItems,
                    header = R.string.cart_hungry_more
                )
            )
        }

        // The subtotal row is always shown, and a savings row is added only when the total
        // discount is positive.
        result.addAll(
            buildList {
                add(secondaryDivider)
                add(primaryDivider)
                add(
                    ListItem.PriceItem(
                        name = stringRes.getString(R.string.subtotal),
                        price = currencyFormatter.formatPrice(cart.totals.subTotal),
                        colorAttr = android.R.attr.textColorPrimary,
                        isLoading = false
                    )
                )
                val discount = cart.totals.discount
                if (discount > BigDecimal.ZERO) {
                    add(primaryDivider)
                    add(
                        ListItem.PriceItem(
                            name = stringRes.getString(R.string.text_total_savings),
                            price = currencyFormatter.formatPrice(discount),
                            colorAttr = com.talnenor.universal.R.attr.themeColorAccent,
                            isLoading = false
                        )
                    )
                }
                // Don't show taxes item if there is no additional taxes or charges
                if (cart.totals.taxes.isNotEmpty() || cart.totals.surcharges.isNotEmpty()) {
                    // The breakdown total is the tax plus every surcharge amount, so a tax of 1.20
                    // with surcharges of 0.50 and 0.30 shows 2.00. The listed prices put all
                    // surcharges first and then the taxes. Only taxes with a zero amount are
                    // filtered out.
                    val totalTax = cart.totals.tax +
                        cart.totals.surcharges.sumOf { it.amount }
                    add(
                        ListItem.TotalBreakDown(
                            TotalPriceBreakdownUi(
                                title = stringRes
                                    .getString(R.string.text_taxes_and_charges),
                                total = currencyFormatter
                                    .formatPrice(totalTax),
                                breakDownPrices = (cart.totals.surcharges + cart.totals.taxes
                                    .filter { it.amount.compareTo(BigDecimal.ZERO) != 0 })
                                    .map {
                                        // When formatPriceOrBlank returns an empty string, the
                                        // upper-cased free text is shown in its place.
                                        PriceUi(
                                            title = it.title,
                                            price = currencyFormatter
                                                .formatPriceOrBlank(it.amount)
                                                .ifEmpty {
                                                    stringRes.getString(R.string.text_free)
                                                        .uppercase(Locale.ROOT)
                                                }
                                        )
                                    }.toMutableList()
                            )
                        )
                    )
                }
                // If the Gift Card Amount > 0 then it will show a bottom item for applied Gift Card
                val giftCardAmount = cart.totals.giftCard
                // The applied gift card row itself is built by cartGiftCardUiMapper.
                if (giftCardAmount > BigDecimal.ZERO) {
                    add(
                        cartGiftCardUiMapper.getAmountItem(giftCardAmount)
                    )
                }
            }
        )

        // The list always ends with the grand total row, placed between spacers and closed by a
        // secondary divider.
        result.addAll(
            buildList {
                add(primaryDivider)
                add(divider)
                add(
                    ListItem.TotalPriceItem(
                        price = currencyFormatter.formatPrice(cart.totals.total)
                    )
                )
                add(secondaryDivider)
            }
        )

        return result
    }

    /**
     * Formats the display value and, when a discount is present and positive, appends a space and
     * the formatted discount with a colour, bold and relative-size span. A null, zero or negative
     * discount leaves only the display value.
     */
    private fun formatPrice(price: Price): CharSequence {
        return spannerFactory.create().apply {
            append(currencyFormatter.formatPrice(price.displayValue))
            val discount = price.discount
            if (discount != null && discount > BigDecimal.ZERO) {
                appendWithSpans3(
                    s = " ${currencyFormatter.formatPrice(discount)}",
                    SpanSource(ColorValue(Color.parseColor("#6B6E79"))),
                    SpanSource(BoldSpan()),
                    SpanSource(RelativeSizeSpanFactory())
                )
            }
        }.build()
    }

    /**
     * Builds the option lines for one product. The crust title comes first if it is non-empty,
     * then dips, cheeses and sauces in that order, then removed toppings marked with the minus
     * symbol, and then added toppings marked with the plus symbol. Every line ends in a newline,
     * which callers trim. Options whose type and action match none of these exact strings are left
     * out.
     */
    private fun buildOptionsText(productCart: ProductCart): CharSequence {
        val crust = productCart.crust

        val subtitleItemSpan = SpanSource(ColorValue(Color.parseColor("#6B6E79")))
        return spannerFactory.create().apply {
            crust?.title?.let {
                if (it.isNotEmpty()) {
                    appendWithSpan(it, subtitleItemSpan)
                    append("\n")
                }
            }
            val excludedToppings = productCart.options
                .filter { it.type == "topping" && it.action == "remove" }
            val toppings = productCart.options
                .filter { it.type == "topping" && it.action == "add" }
            val dips = productCart.options.filter { it.type == "dip" }
            val sauces = productCart.options.filter { it.type == "sauce" }
            val cheeses = productCart.options.filter { it.type == "cheese" }

            listOf(dips, cheeses, sauces)
                .flatten()
                .forEach {
                    appendWithSpan(it.title.emptyIfNull(), subtitleItemSpan)
                    appendPriceSuffix(subtitleItemSpan, it.price)
                    append("\n")
                }

            excludedToppings.forEach {
                appendWithSpan(stringRes.getString(R.string.minus_symbol), subtitleItemSpan)
                append(" ")
                appendWithSpan(it.title.emptyIfNull(), subtitleItemSpan)
                append("\n")
            }
            toppings.forEach {
                appendWithSpan(stringRes.getString(R.string.plus_symbol), subtitleItemSpan)
                append(" ")
                appendWithSpan(it.title.emptyIfNull(), subtitleItemSpan)
                appendPriceSuffix(subtitleItemSpan, it.price)
                append("\n")
            }
        }.build()
    }

    /**
     * Appends " (price)" only when the price passes hasPrice. The brackets and the formatted price
     * each get the given span, so a free option gets no suffix at all.
     */
    private fun SpannableBuilderApi.appendPriceSuffix(
        subtitleItemSpan: SpanSource,
        price: Price
    ) {
        if (price.hasPrice) {
            append(" ")
            appendWithSpan("(", subtitleItemSpan)
            appendWithSpan(formatPrice(price), subtitleItemSpan)
            appendWithSpan(")", subtitleItemSpan)
        }
    }

    /**
     * The apply-coupon button is underlined and comes with its own secondary spacer.
     */
    private fun buildCouponButton(discount: CartDiscount?): List<ListItem> {
        val coupon = spannerFactory.create()
            .appendWithSpan(
                text = stringRes.getString(R.string.cart_apply_coupon),
                span = SpanSource(UnderlineSpan())
            ).build()
        // The button is offered only when no discount is applied and dispositionManager reports an
        // ETA. Otherwise nothing is added.
        return if (discount == null && dispositionManager.hasEta()) {
            listOf(
                secondaryDivider,
                ListItem.AddCouponItem(coupon)
            )
        } else {
            emptyList()
        }
    }

    /**
     * A coupon that meets its threshold gets a success message: the underlined coupon-added text,
     * a space and the coupon title. Otherwise it gets an info message built from the description
     * and title, followed by the underlined tap-to-add-more text only for ADD_MORE_CLICKABLE.
     */
    private fun buildCouponItem(discount: CartDiscount): ListItem.DiscountCoupon {
        val messageUi = if (discount.isThresholdMet) {
            MessageUi.Success(
                message = spannerFactory.create()
                    .appendWithSpan(
                        text = stringRes.getString(R.string.text_coupon_added),
                        span = SpanSource(UnderlineSpan())
                    ).append(" ").append(discount.title).build()
            )
        } else {
            MessageUi.Info(
                message = spannerFactory.create().append(
                    stringRes.format(
                        R.string.text_coupon_added_not_qualify,
                        discount.description,
                        discount.title
                    )
                ).apply {
                    if (discount.couponAction == CouponAction.ADD_MORE_CLICKABLE) {
                        append(" ")
                        appendWithSpan(
                            text = stringRes.getString(R.string.txt_tap_to_add_more),
                            span = SpanSource(UnderlineSpan())
                        )
                    }
                }.build()
            )
        }

        // addMoreClickable is true for every coupon action except NONE. addMoreVisible is true
        // only for ADD_MORE_CLICKABLE_AND_LABEL.
        return ListItem.DiscountCoupon(
            content = ListItem.DiscountCouponUi(
                id = discount.id,
                notificationUi = messageUi,
                addMoreClickable = discount.couponAction != CouponAction.NONE,
                addMoreVisible = discount.couponAction == CouponAction.ADD_MORE_CLICKABLE_AND_LABEL,
            )
        )
    }

    private fun buildChangeButtons(showItem: Boolean): List<ListItem> {
        // With no current disposition this returns an empty list, so none of the order-time
        // placements adds a row.
        val disposition = dispositionManager.get() ?: return emptyList()
        return listOf(
            secondaryDivider,
            ListItem.OrderTimeItem(
                orderTime = timeFormatter.formatOrderTime(disposition.orderTime),
                isShowChangeButton = showItem
            )
        )
    }

    /**
     * Uses the remote add-more text when the store returns a value, and the string resource when
     * it returns null.
     */
    private fun addMoreText(): String {
        val addMoreTextFromOptimizely = optimizelyHelper
            .getValue2(
                keyName = "cart_change_text_add_more_item",
                token = "add_more_text",
                output = String::class.java
            )

        return addMoreTextFromOptimizely ?: stringRes.getString(R.string.cart_add_more)
    }

    /**
     * Builds the upsell section from menu items not excluded by the cart. A null menuItems list or
     * an empty result yields an empty list, so the caller adds nothing.
     */
    private fun buildHungryMoreSection(
        cartItems: List<CartItem>,
        menuItems: List<MenuItem>?,
        header: Int
    ): List<ListItem> {
        val inCartItemIds = cartItems.map { it.id }
        // Maps each cart item id to how many times it appears in the cart, for example two lines
        // with the same id give a count of 2.
        val itemIDsInCarCount = inCartItemIds
            .groupBy { it }
            .mapValues { it.value.size }
        val upsellItemsMenu = menuItems
            ?.filterNot {
                when (it) {
                    is ProductMenuItem -> {
                        // An item with no matchId is hidden once its product is in the cart. An
                        // item with a matchId is hidden unless matchId is in the cart. It is also
                        // hidden once the count of its own product id reaches maxCount, so with
                        // maxCount 2, one in the cart keeps it offered and two hide it. A null
                        // maxCount becomes 0, which always hides it.
                        val matchId = it.matchId
                        when {
                            matchId == null -> inCartItemIds
                                .contains(it.product.id)

                            else -> {
                                val catalogProductId = matchId

                                // Matched items are only offered while their product is in the cart
                                // and the cart holds fewer than the allowed count
                                !inCartItemIds.contains(catalogProductId) ||
                                    itemIDsInCarCount[it.product.id].orZero() >=
                                    it.maxCount.orZero()
                            }
                        }
                    }

                    else -> {
                        // Menu items other than ProductMenuItem are hidden when their product id
                        // is already in the cart.
                        inCartItemIds.contains(it.product.id)
                    }
                }
            }
        // Each remaining menu item becomes one upsell row, with its price formatted through
        // formatPrice, including any discount.
        val upsellItems = upsellItemsMenu?.map { menuItem ->
            ListItem.UpSellRowItem(
                menuItem.product.id,
                menuItem.product.name,
                formatPrice(menuItem.price),
                menuItem.product.image.url,
                menuItem.product.type
            )
        }

        return buildList {
            // The spacer and the UpSellItem are added together, and only when there is at least
            // one row.
            if (upsellItems.isNullOrEmpty().not()) {
                add(secondaryDivider)
                add(ListItem.UpSellItem(upsellItems.orEmpty(), header))
            }
        }
    }

    /**
     * Uses compareTo, so any zero scale counts as zero. A price with a displayValue of 0 and a
     * null or zero discount has no price, which hides the bracketed suffixes.
     */
    private val Price.hasPrice: Boolean
        get() = (discount != null && discount.compareTo(BigDecimal.ZERO) != 0) || displayValue.compareTo(BigDecimal.ZERO) != 0

    /**
     * raw is compared exactly with the remote string, and a value that matches none of these is
     * treated as NOT_APPLICABLE.
     */
    enum class HungryMoreVariant(val raw: String) {
        NOT_APPLICABLE("off"),
        SHIFT_HUNGRY_MORE_AND_ADD_DESCRIPTION("shift_hungry_more_and_add_description"),
        SHIFT_HUNGRY_MORE("shift_hungry_more"),
    }
}
