/*
 * Shows the message in a warning-image dialog with the error flag set. Only a try-again cancel
 * label is given and no click callbacks, so unlike the applied dialog it requests no refresh.
 */
package giftcard

import com.talnenor.universal.R
import com.talnenor.universal.feature.giftcard.GiftCardFragment
import app.support.showInfoDialog

/** Shows the given error [message] and offers to try again. */
internal class GiftCardErrorDialog(
    private val fragment: GiftCardFragment,
) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.showInfoDialog(
            image = R.drawable.ic_warning,
            title = fragment.getString(R.string.text_error_apply_gift_card),
            message = message,
            cancelText = fragment.getString(R.string.text_try_again),
            isError = true,
        )
    }
}
