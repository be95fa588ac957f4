/*
 * Builds a new dialog on each call to tell the user the order time has expired. Its positive
 * button opens the time picker for the fragment, while the negative button and dismissal do
 * nothing.
 */
package checkout

import app.dialog.InfoDialog as DialogBuilder
import app.ui.stores.NoOpAction
import com.talnenor.universal.R

class OrderTimeExpiredDialogProvider(private val fragment: CheckoutFragment) : () -> DialogBuilder {
    override fun invoke(): DialogBuilder {
        return DialogBuilder.newInstance(
            title = fragment.getString(R.string.checkout_order_time_expired),
            msg = fragment.getString(R.string.checkout_order_time_expired_message),
            positiveText = fragment.getString(R.string.checkout_order_time_expired_positive_button),
            negativeText = fragment.getString(R.string.checkout_order_time_expired_negative_button),
            onNegativeClick = NoOpAction,
            onPositiveClick = ShowTimePickerAction(fragment),
            onDismiss = DialogDismissAction,
        )
    }
}
