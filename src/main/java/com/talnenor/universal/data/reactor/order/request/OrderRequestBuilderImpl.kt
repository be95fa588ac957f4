/*
 * Maps checkout and legacy order data into request payloads for pre-authorisation and order
 * placement. toPreAuthoriseRequest uses private helpers to build the store (hut) and the customer
 * block, and takes the delivery address from the injected DeliveryAddressMapper. It copies deals,
 * discount, voucher, surcharges and loyalty straight from the legacy order state and adds default
 * ETA values. toPlaceOrderRequest combines the pre-authorise DTO's state and transaction id with a
 * field-by-field copy of the Paytm result and a signature string chosen by environment. Apart from
 * the disposition DTO that toDisposition changes in place, the class keeps no state between calls.
 */
package com.talnenor.universal.data.reactor.order.request

import com.talnenor.universal.data.reactor.dto.CartSummaryDto
import com.talnenor.universal.data.reactor.dto.PreAuthoriseDto
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.Checkout
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.localisation.Eta
import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.payment.paytm.PaytmResult
import app.helpers.emptyIfNull
import app.payment.usecase.PaymentOptionsUseCase
import app.store.MarketConfigStore
import branch.Utm

class OrderRequestBuilderImpl(
    private val deliveryAddressBuilder: DeliveryAddressMapper
) : OrderRequestBuilder {

    /**
     * Only delivery dispositions carry instructions; every other kind yields null for the
     * customer's instructions field.
     */
    private fun getInstructions(disposition: Disposition): String? {
        return if (disposition is Disposition.Delivery) disposition.deliveryInstruction else null
    }

    private fun toDisposition(disposition: Disposition, legacyDisposition: CartSummaryDto.DispositionDto)
            : CartSummaryDto.DispositionDto {

        // This changes the caller's legacy DTO in place and returns that same instance, so
        // legacyOrderState.disposition itself ends with isCurbside false for every non-delivery
        // disposition; a delivery keeps whatever flag the legacy state had.
        if (disposition !is Disposition.Delivery) {
            legacyDisposition.isCurbside = false
        }

        return legacyDisposition
    }

    /**
     * With no store, the id comes from emptyIfNull(null) and tradezoneId stays null; the sector
     * has already gone through emptyIfNull in the caller and goes through it again here.
     */
    private fun toHut(store: Store?, sector: String): CartSummaryDto.HutDto {

        val hutId = emptyIfNull(store?.storeId)

        val storeSector = emptyIfNull(sector)

        val tradeZoneId = store?.tradeZoneId

        return CartSummaryDto.HutDto(
            id = hutId,
            sector = storeSector,
            tradezoneId = tradeZoneId
        )
    }

    /**
     * Copies all fourteen Paytm result fields one to one, passing each through emptyIfNull to fill
     * PaytmRequest's non-null String properties.
     */
    private fun toPaymentAuthorisationResponse(result: PaytmResult): PaytmRequest {
        return PaytmRequest(
            TXNDATE = emptyIfNull(result.TXNDATE),
            GATEWAYNAME = emptyIfNull(result.GATEWAYNAME),
            RESPCODE = emptyIfNull(result.RESPCODE),
            BANKTXNID = emptyIfNull(result.BANKTXNID),
            MID = emptyIfNull(result.MID),
            TXNID = emptyIfNull(result.TXNID),
            TXNAMOUNT = emptyIfNull(result.TXNAMOUNT),
            RESPMSG = emptyIfNull(result.RESPMSG),
            BANKNAME = emptyIfNull(result.BANKNAME),
            PAYMENTMODE = emptyIfNull(result.PAYMENTMODE),
            ORDERID = emptyIfNull(result.ORDERID),
            STATUS = emptyIfNull(result.STATUS),
            CHECKSUMHASH = emptyIfNull(result.CHECKSUMHASH),
            CURRENCY = emptyIfNull(result.CURRENCY)
        )
    }

    /**
     * cardType and mac2 are not passed, so they keep their null defaults.
     */
    override fun toPlaceOrderRequest(
        pre: PreAuthoriseDto,
        paytm: PaytmResult,
        isProduction: Boolean
    ) = PlaceOrderRequest(
        emptyIfNull(pre.state),
        emptyIfNull(pre.transactionId),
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

        val hut = toHut(disposition.store, emptyIfNull(disposition.store?.sector))

        val customerName = emptyIfNull(checkout.customer?.name)
        val customerPhone = emptyIfNull(checkout.customer?.phone?.phoneNumber)
        val customerEmail = emptyIfNull(checkout.customer?.email)
        // Marketing is always built with true and is not read from checkout.
        val customerMarketing = PreAuthoriseRequest.Marketing(true)
        val customerLanguage = emptyIfNull(marketConfigManager.language)

        // The injected mapper derives the address from the whole disposition, whatever its kind.
        val deliveryAddress = deliveryAddressBuilder.toDeliveryAddress(disposition)
        val instructions = getInstructions(disposition)

        // Title is passed through as given and may be null; contactFree comes from
        // params.isContactLess.
        val customer = PreAuthoriseRequest.OrderCustomer(
            title,
            customerName,
            customerPhone,
            customerEmail,
            marketing = customerMarketing,
            selectedLanguage = customerLanguage,
            deliveryAddress = deliveryAddress,
            instructions = instructions,
            contactFree = params.isContactLess
        )

        val legacyPayment = legacyOrderState.payment
        val creditTransaction =
            legacyOrderState.payment.credits?.map { it.copy(refundedOn = null) } // Don't send refund date when requesting pre-authorise.

        // copy builds a new payment, so legacyOrderState.payment keeps its refund dates; a null
        // credits list stays null.
        val payment = legacyPayment.copy(credits = creditTransaction)

        // This local shadows the disposition parameter, so from here on the name refers to the
        // legacy DTO, which has already been changed in place.
        val disposition = toDisposition(disposition, legacyOrderState.disposition)

        val deals = legacyOrderState.deals
        val discount = legacyOrderState.discount
        val voucher = legacyOrderState.voucher

        // Each default applies on its own: a null eta gives 30 with a range of 25 to 35, while an
        // eta with exact 40 and no range gives 40 with 25 to 35.
        val etaTime: Int = (eta?.exact ?: 30)

        val etaRange = PreAuthoriseRequest.EtaRange(
            (eta?.range?.from ?: 25),
            (eta?.range?.to ?: 35)
        )

        val surcharges = legacyOrderState.surcharges
        val loyalty = legacyOrderState.loyalty

        // isDealbotEnabled and isMobileApp are fixed values and are not taken from params or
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
            isDealbotEnabled = false,
            isMobileApp = true,
            eta = etaTime,
            etaRange = etaRange,
            surcharges = surcharges,
            loyalty = loyalty,
            utm = utm
        )
    }

    /**
     * Returns one of two fixed strings depending on isProduction; toPlaceOrderRequest sends it as
     * the signature.
     */
    private fun getPaytmSignature(isProduction: Boolean) = if (isProduction) {
        "https://shop.example/order/checkout/"
    } else {
        "https://dev.shop.example:8080/order/checkout/"
    }
}
