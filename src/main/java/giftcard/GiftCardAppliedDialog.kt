/*
 * Shows an info dialog whose message embeds the code, which may be null. The cancel button is
 * labelled continue. The cancel and confirm actions both call the fragment's sendRefreshKey, so
 * either button triggers a refresh.
 */
package giftcard

import com.talnenor.universal.R
import com.talnenor.universal.feature.giftcard.GiftCardFragment
import app.support.showInfoDialog

/** Tells the user the gift card code was applied. */
internal class GiftCardAppliedDialog(
    private val fragment: GiftCardFragment,
) : (String?) -> Unit {
    override fun invoke(code: String?) {
        fragment.showInfoDialog(
            title = fragment.getString(R.string.text_gift_card_applied),
            message = fragment.getString(R.string.text_gift_card_applied_message, code),
            cancelText = fragment.getString(R.string.text_continue),
            onClickCancel = { fragment.sendRefreshKey() },
            onClickConfirm = { fragment.sendRefreshKey() },
        )
    }
}
