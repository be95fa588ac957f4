/*
 * A marker base type with no members, used as PlaceOrderRequest's payment authorisation slot.
 */
package com.talnenor.universal.data.reactor.order.request

abstract class PaymentAuthorisationRequest
