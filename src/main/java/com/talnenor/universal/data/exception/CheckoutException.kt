/*
 * Sealed set of checkout business failures, so a when over them can cover every case.
 */
package com.talnenor.universal.data.exception

import com.talnenor.universal.domain.exception.Failure

sealed class CheckoutException : Failure.BusinessFailure() {

    object UserNotFound : CheckoutException()

    object NotDispositionDelivery : CheckoutException()

    object DispositionNotSet : CheckoutException()
}
