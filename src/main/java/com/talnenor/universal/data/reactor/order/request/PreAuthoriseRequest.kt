/*
 * Describes the body of a pre-authorise order request as nested Kotlin data classes with no logic.
 * The request holds a customer, who holds marketing choices and an optional delivery address with
 * coordinates, beside cart summary objects and an eta with a range. Every property is a var, so
 * values can change after construction.
 */
package com.talnenor.universal.data.reactor.order.request

import com.talnenor.universal.data.reactor.dto.CartSummaryDto.DealDto
import com.talnenor.universal.data.reactor.dto.CartSummaryDto.DiscountLegacyDto
import com.talnenor.universal.data.reactor.dto.CartSummaryDto.DispositionDto
import com.talnenor.universal.data.reactor.dto.CartSummaryDto.HutDto
import com.talnenor.universal.data.reactor.dto.CartSummaryDto.LoyaltyLegacyDto
import com.talnenor.universal.data.reactor.dto.CartSummaryDto.PaymentDto
import com.talnenor.universal.data.reactor.dto.CartSummaryDto.SurchargeDto
import com.talnenor.universal.data.reactor.dto.CartSummaryDto.VoucherLegacyDto
import branch.Utm

/**
 * No property has a default, so every argument must be passed, while the nullable lists and
 * objects accept null.
 */
data class PreAuthoriseRequest(
    var version: String,
    var hut: HutDto,
    var customer: OrderCustomer,
    var payment: PaymentDto,
    var disposition: DispositionDto,
    var deals: List<DealDto>?,
    var discount: DiscountLegacyDto?,
    var voucher: VoucherLegacyDto?,
    var isDealbotEnabled: Boolean,
    var isMobileApp: Boolean,
    var eta: Int,
    var etaRange: EtaRange,
    var surcharges: List<SurchargeDto>?,
    var loyalty: LoyaltyLegacyDto?,
    var utm: Utm?,
) {
    /**
     * Only accountId, deliveryAddress, instructions and contactFree may be null.
     */
    data class OrderCustomer(
        var accountId: String?,
        var name: String,
        var phone: String,
        var email: String,
        var marketing: Marketing,
        var selectedLanguage: String,
        var deliveryAddress: DeliveryAddress?,
        var instructions: String?,
        var contactFree: Boolean?,
    )

    /**
     * Every property but postcode defaults to null, so postcode alone must be passed, though it
     * may be null.
     */
    data class DeliveryAddress(
        var address: String? = null,

        var postcode: String?,

        var country: String? = null,

        var state: String? = null,

        var interior: String? = null,

        var notes: String? = null,

        var geoCoordinates: GeoCoordinates? = null,

        var city: String? = null,

        var neighborhood: String? = null,

        var number: String? = null,

        var street: String? = null,

        var lines: List<String>? = null
    )

    data class Marketing(
        var all: Boolean
    )

    data class GeoCoordinates(
        var lat: Double,

        var lng: Double,
    )

    /**
     * Nothing here checks that from is at most to.
     */
    data class EtaRange(
        var from: Int,
        var to: Int
    )
}
