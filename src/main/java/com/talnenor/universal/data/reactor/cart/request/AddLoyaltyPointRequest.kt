/*
 * Loyalty payload pairing a provider auth token with the requested points.
 */
package com.talnenor.universal.data.reactor.cart.request

data class AddLoyaltyPointRequest(
    val loyaltyProviderAuthToken: String,
    val points: LoyaltyPointRequest
)
