/*
 * Builds the confirm-change dialog from localized strings and hooks its dismiss, positive and
 * negative callbacks to three action classes that share this fragment. A new factory is made on
 * each call. Because the strings are read through the fragment when invoked, the fragment must be
 * attached to a context at that time, or getString throws.
 */
package app.home.ui

import com.talnenor.universal.R
import com.talnenor.universal.feature.home.HomeFragment
import dialogs.DialogFactory

internal class ConfirmChangeDialog(private val fragment: HomeFragment) : Function0<DialogFactory> {
    override fun invoke(): DialogFactory {
        val title = fragment.getString(R.string.localization_popup_confirm_change_tittle)
        val description = fragment.getString(R.string.localization_popup_confirm_change_description)
        // Closing the dialog records exit; the two buttons are keep-it-as-is (keep order details)
        // and start-order-again.
        return DialogFactory.newInstance(title = title, msg = description, positiveText = fragment.getString(R.string.localization_keep_it_as_is), negativeText = fragment.getString(R.string.localization_start_order_again), onDismiss = ExitAction(fragment), onPositiveClick = KeepOrderDetailsAction(fragment), onNegativeClick = StartOrderAgainAction(fragment))
    }
}
