// Stand-in for the Paytm payment SDK, which no registry serves, for this port (in the packages the
// app imports it from).
package order

/** What is to be paid: the order, the merchant, the transaction token, the amount, the callback URL. */
data class PaytmOrder(
    val orderId: String,
    val mid: String,
    val txnToken: String,
    val amount: String,
    val callbackUrl: String
)
