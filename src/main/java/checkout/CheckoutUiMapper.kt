/*
 * Builds the checkout screen state from the cart, the checkout and the offered payment methods,
 * and refreshes the order-time label on a state that already exists. createOrder reads the current
 * disposition, market config and user from the stores and builds the order-time and address text.
 * It marks each payment method against the store's cash limit and the login rule, picks the
 * selected method and builds the gift card block. It then wraps everything in a container inside a
 * delivery or collection UI. refreshCheckout only rewrites the order-time text.
 */
package checkout

import app.helpers.emptyIfNull
import app.helpers.joinWithSpace
import extensions.orFalse
import extensions.orZero
import app.localisation.DispositionArgProvider
import app.store.AttributesStore
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.store.UserStore
import app.support.StringProvider
import app.ui.model.AmountMessage
import app.ui.model.AmountNotice
import app.ui.model.CheckoutContainer
import app.ui.model.CheckoutUi
import app.ui.model.EmptyUi
import app.ui.model.PaymentUi
import app.ui.model.UiModel
import checkout3.CheckoutBuilder
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.Checkout
import com.talnenor.universal.domain.model.localisation.Disposition
import java.math.BigDecimal
import pricing.PriceFormatter
import ui.span.SpanSource
import ui.span.SpannableBuilderFactory
import ui.span.SpannableBuilder
import style.SpanStyle as HighlightSpan

internal class CheckoutUiMapper(
    private val dispositionMapper: DispositionArgProvider,
    private val stringRes: StringProvider,
    private val currencyFormatter: PriceFormatter,
    private val marketConfigManager: MarketConfigStore,
    private val dispositionManager: OrderTimingStore,
    private val spannerFactory: SpannableBuilderFactory,
    private val imageManager: AttributesStore,
    private val userManager: UserStore,
) : CheckoutBuilder {

    /**
     * Every call reads the stores afresh, so the result reflects the disposition, market config
     * and login state at call time.
     */
    override fun createOrder(
        cart: Cart,
        checkout: Checkout,
        paymentMethods: List<PaymentUi>,
    ): CheckoutUi {
        val paymentMethods = paymentMethods ?: emptyList()
        val disposition = dispositionManager.get()

        val orderTimeArg = dispositionMapper.getDispositionArg()
        val orderTime =
            stringRes.getString(R.string.localization_ordering_for).joinWithSpace(orderTimeArg.time)

        val storeDetailStringSpanner = SpannableBuilder()
        var addressSummary: CharSequence = ""
        // Collection shows a fixed label, then the highlighted store name on its own line, then
        // the store address, with empty text for a missing store. Delivery shows a label followed
        // by the address. Any other disposition leaves the summary empty.
        if (disposition is Disposition.Collection) {
            addressSummary = storeDetailStringSpanner
                .appendText(stringRes.getString(R.string.localization_collection_from))
                .appendText("\n")
                .appendWithSpans(
                    disposition.store?.name.emptyIfNull(),
                    SpanSource(HighlightSpan()),
                )
                .appendText("\n")
                .appendText(disposition.store?.address?.address.emptyIfNull())
        } else if (disposition is Disposition.Delivery) {
            addressSummary = stringRes.getString(R.string.localization_delivering_to)
                .joinWithSpace(disposition.address.address.emptyIfNull())
        }
        // With no store or no cash limit, the limit falls back to Double.MAX_VALUE, so any
        // realistic total allows cash.
        val maxCashOrder =
            dispositionManager.get()?.store?.maxCashOrder ?: BigDecimal(Double.MAX_VALUE)
        // This compares BigDecimal values: with a limit of 100, a total of 100 still allows cash
        // and 100.01 does not.
        val canPurchaseByCash = cart.totals.total <= maxCashOrder

        // Each method is copied with its availability, description, login flag and image set, and
        // the input objects are not modified.
        val paymentMethodsUi = paymentMethods.map { paymentMethod ->
            val hasReachedCashDisabledThreshold =
                paymentMethod.method == PaymentUi.PaymentMethod.CASH && canPurchaseByCash.not()
            val abilityToChoosePaymentMethods = marketConfigManager.get()?.disableCheckoutManualInput.orFalse()
            // Login is required only for cash, only when the market flag is on, and only while the
            // user is signed out.
            val shouldBlockManualInput =
                abilityToChoosePaymentMethods && paymentMethod.method == PaymentUi.PaymentMethod.CASH && userManager.isLoggedIn().not()

            // For example, a total of 120 against a limit of 100 makes cash unavailable and
            // replaces its description with the not-available text carrying the formatted 100.
            val cashDisablePromoMessage = if (hasReachedCashDisabledThreshold) {
                stringRes.format(
                    R.string.checkout_cash_payment_not_available,
                    currencyFormatter.formatPrice(
                        maxCashOrder
                    )
                )
            } else {
                ""
            }
            // Every method gets the same preferred-payment image attribute. Enabled methods keep
            // their description; cash over the limit shows why it is disabled.
            // Cash blocked for signed-out users needs a login.
            paymentMethod.copy(
                isAvailable = hasReachedCashDisabledThreshold.not(),
                description = cashDisablePromoMessage.ifEmpty { paymentMethod.description },
                isLoginRequired = shouldBlockManualInput,
                descImg = imageManager.attributes?.get("preferred-payment"),
            )
        }
        // Prefer a method matching both id and payment, else fall back to the id alone.
        val preferredPaymentMethodId =
            paymentMethods.firstOrNull {
                it.id == checkout.paymentMethodSelected?.id && it.payment == checkout.paymentMethodSelected?.payment
            } ?: paymentMethods.firstOrNull {
                it.id == checkout.paymentMethodSelected?.id
            }
        // The user's stored payment id and method are passed along beside the checkout selection,
        // and both are null when no user is stored.
        val preferredPaymentMethodUserId = userManager.getUser()?.paymentId
        val paymentMethodName = userManager.getUser()?.paymentMethod

        val amount = currencyFormatter.formatPrice(cart.totals.total)
        val customer = checkout.customer
        val saveReceivePromotion = checkout.isReceivePromotion
        val giftCard = cart.giftCard
        // There is no gift card block without a gift card. A total of zero or below gives a
        // covered message. Any other total gives a notice with the highlighted card title, a space
        // and the card number. Both cases show the card amount, or zero when it is missing.
        val uncoveredAmount: UiModel = if (giftCard == null) {
            EmptyUi()
        } else if (cart.totals.total <= BigDecimal.ZERO) {
            // For example, a total of 0 with a gift card of 25 shows the covered message with 25
            // and the formatted 25 as the amount.
            val message = stringRes.format(
                R.string.text_checkout_payment_covered_by_gift_card_detail,
                giftCard.amount.orZero(),
            )
            AmountMessage(
                message,
                currencyFormatter.formatPrice(giftCard.amount.orZero())
            )
        } else {
            val message = spannerFactory.create()
                .appendWithSpan(
                    giftCard.title.emptyIfNull(),
                    SpanSource(HighlightSpan()),
                )
                .append(" ")
                .append(giftCard.cardNumber.emptyIfNull())
                .build()
            AmountNotice(
                message = message,
                amount = currencyFormatter.formatPrice(giftCard.amount.orZero()),
            )
        }

        val paymentMethodIcon = imageManager.attributes?.get("ic_checkout_payment_method_android")
        val checkoutContainer = CheckoutContainer(
            customer = customer,
            orderTime = orderTime,
            address = addressSummary,
            payments = paymentMethodsUi,
            paymentSelected = preferredPaymentMethodId,
            paymentIdUserPreference = preferredPaymentMethodUserId,
            paymentUserPreference = paymentMethodName,
            price = amount,
            isReceivePromotion = saveReceivePromotion,
            giftCardUi = uncoveredAmount,
            paymentMethodBanner = paymentMethodIcon,
        )

        // Delivery also carries its instruction and the contactless link. Both variants read the
        // gift card and contactless flags, which are false without a market config. Any other
        // disposition throws.
        return when (disposition) {
            is Disposition.Delivery -> CheckoutUi.DeliveryUi(
                deliveryInstruction = disposition.deliveryInstruction,
                contactLessUrl = marketConfigManager.get()?.contactLessUrl,
                checkoutContainer = checkoutContainer,
                disposition = disposition,
                giftCardEnable = marketConfigManager.get()?.giftCardEnable.orFalse(),
                contactLessEnable = marketConfigManager.get()?.contactLessEnable.orFalse(),
            )
            is Disposition.Collection -> CheckoutUi.CollectionUi(
                checkoutContainer = checkoutContainer,
                disposition = disposition,
                giftCardEnable = marketConfigManager.get()?.giftCardEnable.orFalse(),
                contactLessEnable = marketConfigManager.get()?.contactLessEnable.orFalse(),
            )
            else -> throw IllegalStateException("Doesn't support $disposition")
        }
    }

    /**
     * Changes the order-time text on the given container in place and returns that same object.
     */
    override fun refreshCheckout(checkoutUi: CheckoutUi): CheckoutUi {
        val orderTimeArg = dispositionMapper.getDispositionArg()
        checkoutUi.checkoutContainer.orderTime =
            stringRes.getString(R.string.localization_ordering_for).joinWithSpace(orderTimeArg.time)
        return checkoutUi
    }
}
