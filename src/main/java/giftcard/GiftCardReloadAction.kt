/*
 * Function object that also just calls the fragment's updateApplyButton.
 */
package giftcard

import com.talnenor.universal.feature.giftcard.GiftCardFragment

internal class GiftCardReloadAction(
    private val fragment: GiftCardFragment,
) : () -> Unit {
    override fun invoke() = fragment.updateApplyButton()
}
