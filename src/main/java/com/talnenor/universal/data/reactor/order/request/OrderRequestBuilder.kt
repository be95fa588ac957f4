/*
 * Contract for building the two requests of the order flow. toPreAuthoriseRequest gathers cart,
 * checkout, disposition, market config, legacy order state, order params and the optional title,
 * eta and utm into a PreAuthoriseRequest. toPlaceOrderRequest needs a PreAuthoriseDto and a
 * PaytmResult as inputs, so callers use it after pre-authorisation and payment have produced them.
 * The isProduction flag lets an implementation vary the request by environment.
 */
package com.talnenor.universal.data.reactor.order.request

import com.talnenor.universal.data.reactor.dto.CartSummaryDto
import com.talnenor.universal.data.reactor.dto.PreAuthoriseDto
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.Checkout
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.localisation.Eta
import com.talnenor.universal.payment.paytm.PaytmResult
import app.payment.usecase.PaymentOptionsUseCase
import app.store.MarketConfigStore
import branch.Utm

interface OrderRequestBuilder {

    fun toPlaceOrderRequest(
        pre: PreAuthoriseDto,
        paytm: PaytmResult,
        isProduction: Boolean
    ): PlaceOrderRequest

    fun toPreAuthoriseRequest(
        cart: Cart,
        checkout: Checkout,
        disposition: Disposition,
        marketConfigManager: MarketConfigStore,
        legacyOrderState: CartSummaryDto.LegacyOrderStateDto,
        params: PaymentOptionsUseCase.OrderParams,
        title: String?,
        eta: Eta?,
        utm: Utm?
    ): PreAuthoriseRequest

}
