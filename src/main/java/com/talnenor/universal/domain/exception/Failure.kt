/*
 * Defines the app's failure hierarchy as RuntimeException subclasses, so failures can be thrown
 * and also matched through the sealed base. Object subtypes carry no data, while data classes keep
 * a payload, and some of them forward it as the exception message or cause. ApiError and
 * BusinessFailure are open, and AuthException and PaymentException are abstract, so further
 * subtypes such as AccountException can extend them.
 */
package com.talnenor.universal.domain.exception

/**
 * Base Failure class.
 */
sealed class Failure(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause) {

    object NetworkError : Failure()
    data class UnknownError(val error: Throwable? = null) : Failure(cause = error)
    object TokenExpired : Failure()
    data class ParamsInvalid(val msg: String?) : Failure(message = msg)
    open class ApiError(val code: Int? = null, message: String? = null):Failure(message)
    open class BusinessFailure(message: String? = null) : Failure(message)
    data class BodyEmpty(val msg: String? = null) : Failure()

    abstract class AuthException : Failure() {
        object OtpExpiredError : AuthException()
        object OtpNotValidError : AuthException()
        object AuthorizeTokenNullError : AuthException()
        object UserAlreadyExistedError : AuthException()
        object UserNotExistError : AuthException()
        object UnsupportedAuthMethodError : AuthException()
        object LimitExceeded: AuthException()
        object WrongPassword: AuthException()
    }

    abstract class PaymentException(message: String? = null) : Failure(message = message) {
        data class PaymentCancel(val transactionId: String) : PaymentException()
        data class PaymentError(val msg: String?, val paymentFailure: PaymentFailure?) : PaymentException(message = msg)
    }

    /**
     * This is not a Failure subtype. It is plain data that PaymentError carries.
     */
    data class PaymentFailure(val transactionId: String, val customerOrderReference: String?)
}
