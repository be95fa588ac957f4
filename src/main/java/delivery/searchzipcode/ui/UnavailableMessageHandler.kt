/*
 * Looks up the localized message that online orders can't currently be accepted and shows it in an
 * error dialog through the fragment.
 */
package delivery.searchzipcode.ui

import app.support.showErrorDialog
import com.talnenor.universal.R
import com.talnenor.universal.feature.localization.delivery.searchzipcode.DeliverySearchZipcodeFragment

internal class UnavailableMessageHandler(private val fragment: DeliverySearchZipcodeFragment) : Function1<String, Unit> {
    override fun invoke(dispositionType: String) {
        val str = fragment.getString(R.string.msg_hut_is_currently_unavailable_to_accept_online_orders)
        fragment.showErrorDialog(str)
    }
}
