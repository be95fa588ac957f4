/*
 * Holds a Paytm transaction result as non-null strings, one property per result field, and serves
 * as PlaceOrderRequest's payment authorisation response through its base type.
 */
package com.talnenor.universal.data.reactor.order.request

data class PaytmRequest(
    val TXNDATE: String,
    val GATEWAYNAME: String,
    val RESPCODE: String,
    val BANKTXNID: String,
    val MID: String,
    val TXNID: String,
    val TXNAMOUNT: String,
    val RESPMSG: String,
    val BANKNAME: String,
    val PAYMENTMODE: String,
    val ORDERID: String,
    val STATUS: String,
    val CHECKSUMHASH: String,
    val CURRENCY: String
) : PaymentAuthorisationRequest()
