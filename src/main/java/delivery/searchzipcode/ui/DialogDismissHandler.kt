/*
 * On a Unit event, shows the default not-available bottom sheet under the same tag that
 * DeliveryNotAvailableHandler uses.
 */
package delivery.searchzipcode.ui

import app.support.showFragmentDialog
import com.talnenor.universal.feature.localization.delivery.searchzipcode.DeliverySearchZipcodeFragment

internal class DialogDismissHandler(private val fragment: DeliverySearchZipcodeFragment) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        // The factory lambda casts the provider's Any result to DialogFragment.
        fragment.showFragmentDialog("delivery_not_available_dialog") { DeliveryDefaultFactoryProvider() as androidx.fragment.app.DialogFragment }
    }
}
