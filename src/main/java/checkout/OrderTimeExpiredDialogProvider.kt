package checkout

import com.talnenor.universal.R
import dialogs.DialogBuilder

/**
 * Builds a new dialog on each call. Labels are read from the fragment, so it must be attached.
 * Positive opens the time picker; negative and cancel do nothing.
 */
class OrderTimeExpiredDialogProvider(private val fragment: CheckoutFragment) : () -> DialogBuilder {
    override fun invoke(): DialogBuilder {
        return DialogBuilder.newInstance(
            title = fragment.getString(R.string.checkout_order_time_expired),
            message = fragment.getString(R.string.checkout_order_time_expired_message),
            positiveLabel = fragment.getString(R.string.checkout_order_time_expired_positive_button),
            negativeLabel = fragment.getString(R.string.checkout_order_time_expired_negative_button),
            negativeAction = NoOpAction,
            positiveAction = ShowTimePickerAction(fragment),
            cancelAction = DialogDismissAction,
        )
    }
}
