// Stand-in for the Paytm payment SDK, which no registry serves, for this port (in the packages the
// app imports it from).
package paytm.transaction

import android.os.Bundle

/** How a Paytm transaction ends. */
interface PaytmTransactionCallback {
    fun onTransactionResponse(bundle: Bundle?)
    fun networkNotAvailable()
    fun onErrorProceed()
    fun someUIErrorOccurred()
    fun onErrorLoadingWebPage(error: String?, message: String?)
    fun onTransactionCancel(error: String?)
}
