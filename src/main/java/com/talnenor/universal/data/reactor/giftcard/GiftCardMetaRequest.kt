/*
 * Request metadata with optional store details, optional trace ID and a required timestamp.
 */
package com.talnenor.universal.data.reactor.giftcard

data class GiftCardMetaRequest(
    val hut: HutRequest?,
    val traceId: String?,
    val timestamp: String
)
