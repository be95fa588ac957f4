/*
 * Hides the menu fragment's confetti image; CouponInfoDialogFactory uses it as the dialog's
 * positive-button action.
 */
package app.menu4

import app.support.setGone
import com.talnenor.universal.feature.menu.MenuFragment

class HideConfettiAction(
    val fragment: MenuFragment,
) : () -> Unit {
    override
    operator fun invoke() = setGone(fragment.binding.imgConfetti)
}
