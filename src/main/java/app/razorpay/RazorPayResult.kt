/*
 * Holds one payment outcome: a state string and three nullable identifiers.
 */
package app.razorpay

data class RazorPayResult(
    val state: String,
    val rzPayId: String?,
    val signature: String?,
    val orderId: String?
)
