package com.talnenor.universal.data.reactor.order.request

import com.talnenor.universal.data.reactor.dto.CartSummaryDto
import com.talnenor.universal.data.reactor.dto.PreAuthoriseDto
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.Checkout
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.localisation.Eta
import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.payment.paytm.PaytmResult
import app.helpers.AppHelpers
import app.payment.usecase.PaymentOptionsUseCase
import app.store.MarketConfigStore
import branch.Utm
import util.DimenUtils

/**
 * Holds only the address mapper, so one instance can build any number of requests.
 */
class OrderRequestBuilderImpl(
    private val deliveryAddressBuilder: DeliveryAddressMapper
) : OrderRequestBuilder {

    /**
     * Only delivery dispositions carry instructions; every other kind yields null.
     */
    private fun getInstructions(disposition: Disposition): String? {
        return if (disposition is Disposition.Delivery) disposition.deliveryInstruction else null
    }

    /**
     * Changes the passed DTO in place rather than copying it, so legacyOrderState.disposition also
     * ends up with curbside false for any non-delivery order.
     */
    private fun toDisposition(disposition: Disposition, legacyDisposition: CartSummaryDto.DispositionDto)
            : CartSummaryDto.DispositionDto {

        if (disposition !is Disposition.Delivery) {
            legacyDisposition.curbside = false
        }

        return legacyDisposition
    }

    /**
     * A null store still produces a hut: the id goes through emptyIfNull and tradeZoneId stays
     * null.
     */
    private fun toHut(store: Store?, sector: String): CartSummaryDto.HutDto {

        val hutId = AppHelpers.emptyIfNull(store?.storeId)

        val storeSector = AppHelpers.emptyIfNull(sector)

        val tradeZoneId = store?.tradeZoneId

        return CartSummaryDto.HutDto(
            hutId = hutId,
            sector = storeSector,
            tradeZoneId = tradeZoneId
        )
    }

    private fun toPaymentAuthorisationResponse(result: PaytmResult): PaytmRequest {
        return PaytmRequest(
            TXNDATE = AppHelpers.emptyIfNull(result.TXNDATE),
            GATEWAYNAME = AppHelpers.emptyIfNull(result.GATEWAYNAME),
            RESPCODE = AppHelpers.emptyIfNull(result.RESPCODE),
            BANKTXNID = AppHelpers.emptyIfNull(result.BANKTXNID),
            MID = AppHelpers.emptyIfNull(result.MID),
            TXNID = AppHelpers.emptyIfNull(result.TXNID),
            TXNAMOUNT = AppHelpers.emptyIfNull(result.TXNAMOUNT),
            RESPMSG = AppHelpers.emptyIfNull(result.RESPMSG),
            BANKNAME = AppHelpers.emptyIfNull(result.BANKNAME),
            PAYMENTMODE = AppHelpers.emptyIfNull(result.PAYMENTMODE),
            ORDERID = AppHelpers.emptyIfNull(result.ORDERID),
            STATUS = AppHelpers.emptyIfNull(result.STATUS),
            CHECKSUMHASH = AppHelpers.emptyIfNull(result.CHECKSUMHASH),
            CURRENCY = AppHelpers.emptyIfNull(result.CURRENCY)
        )
    }

    /**
     * The gateway result is carried over field by field; cardType and mac2 keep their null
     * defaults.
     */
    override fun toPlaceOrderRequest(
        pre: PreAuthoriseDto,
        paytm: PaytmResult,
        isProduction: Boolean
    ) = PlaceOrderRequest(
        AppHelpers.emptyIfNull(pre.state),
        AppHelpers.emptyIfNull(pre.transactionId),
        toPaymentAuthorisationResponse(paytm),
        getPaytmSignature(isProduction)
    )

    override fun toPreAuthoriseRequest(
        cart: Cart,
        checkout: Checkout,
        disposition: Disposition,
        marketConfigManager: MarketConfigStore,
        legacyOrderState: CartSummaryDto.LegacyOrderStateDto,
        params: PaymentOptionsUseCase.OrderParams,
        title: String?,
        eta: Eta?,
        utm: Utm?
    ): PreAuthoriseRequest {

        val hut = toHut(disposition.store, AppHelpers.emptyIfNull(disposition.store?.sector))

        val customerName = AppHelpers.emptyIfNull(checkout.customer?.name)
        val customerPhone = AppHelpers.emptyIfNull(checkout.customer?.phone?.phoneNumber)
        val customerEmail = AppHelpers.emptyIfNull(checkout.customer?.email)
        // The marketing flag is always true here, whatever the checkout holds.
        val customerMarketing = PreAuthoriseRequest.Marketing(true)
        val customerLanguage = AppHelpers.emptyIfNull(marketConfigManager.language)

        // Both of these read the domain Disposition and must stay above the val below that reuses
        // the name disposition for the DTO.
        val deliveryAddress = deliveryAddressBuilder.toDeliveryAddress(disposition)
        val instructions = getInstructions(disposition)

        val customer = PreAuthoriseRequest.OrderCustomer(
            title,
            customerName,
            customerPhone,
            customerEmail,
            marketing = customerMarketing,
            language = customerLanguage,
            deliveryAddress = deliveryAddress,
            deliveryInstructions = instructions,
            contactless = params.isContactLess
        )

        val legacyPayment = legacyOrderState.payment
        // A null credits list stays null. Otherwise each entry is copied with refundedOn cleared,
        // and legacyPayment itself is not modified.
        val creditTransaction =
            legacyOrderState.payment.credits?.map { it.copy(refundedOn = null) } // Don't send refund date when requesting pre-authorise.

        val payment = legacyPayment.copy(credits = creditTransaction)

        // From here on, disposition names the DTO, not the parameter.
        val disposition = toDisposition(disposition, legacyOrderState.disposition)

        val deals = legacyOrderState.deals
        val discount = legacyOrderState.discount
        val voucher = legacyOrderState.voucher

        // With eta null, all three lookups are null, so the request rests on the defaults: 30,
        // with a range of 25 to 35.
        val etaTime: Int = DimenUtils.valueOrDefault(eta?.exact, 30)

        val etaRange = PreAuthoriseRequest.EtaRange(
            DimenUtils.valueOrDefault(eta?.range?.from, 25),
            DimenUtils.valueOrDefault(eta?.range?.to, 35)
        )

        val surcharges = legacyOrderState.surcharges
        val loyalty = legacyOrderState.loyalty

        // creditPoints and membershipPoints are fixed values and are not taken from params or
        // checkout.
        return PreAuthoriseRequest(
            version = "1.0",
            hut = hut,
            customer = customer,
            payment = payment,
            disposition = disposition,
            deals = deals,
            discount = discount,
            voucher = voucher,
            creditPoints = false,
            membershipPoints = true,
            eta = etaTime,
            etaRange = etaRange,
            surcharges = surcharges,
            loyalty = loyalty,
            utm = utm
        )
    }

    private fun getPaytmSignature(isProduction: Boolean) = if (isProduction) {
        "https://shop.example/order/checkout/"
    } else {
        "https://dev.shop.example:8080/order/checkout/"
    }
}
