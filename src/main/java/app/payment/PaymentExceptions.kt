package app.payment

/**
 * A payment page or gateway (Paytm, Razorpay, web payment) ended with an error; the message says
 * which.
 */
class PaymentException(message: String? = null) : Exception(message)

/** The payment was cancelled (by the customer or reported by the gateway as a cancel). */
class PaymentFailureException(message: String? = null) : Exception(message)
