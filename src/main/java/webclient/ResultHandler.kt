package webclient

import android.os.Bundle

/**
 * Reads the outcome of a web payment from a url the payment page goes to: [onSuccess] with the
 * result bundle, [onError] with the failure, or neither while the url is not the end of payment.
 */
interface ResultHandler {
    fun handle(url: String?, onError: (Throwable) -> Unit, onSuccess: (Bundle) -> Unit)
}
