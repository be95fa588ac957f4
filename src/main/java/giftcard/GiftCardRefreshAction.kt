/*
 * Function object that calls the fragment's updateApplyButton when invoked.
 */
package giftcard

import com.talnenor.universal.feature.giftcard.GiftCardFragment

internal class GiftCardRefreshAction(
    private val fragment: GiftCardFragment,
) : () -> Unit {
    override fun invoke() = fragment.updateApplyButton()
}
