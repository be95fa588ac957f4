/*
 * Shows the coupon-activated view with the given message and hides it when the message is null.
 * setMessage runs before the visibility change, so a null message is passed to it as well.
 */
package app.menu4

import app.support.setVisibleOrGone
import app.ui.model.MessageUi
import com.talnenor.universal.feature.menu.MenuFragment

class UpdateCouponMessageAction(
    val fragment: MenuFragment,
) : (MessageUi?) -> Unit {
    override
    operator fun invoke(message: MessageUi?) = with(fragment) {
        binding.vCouponActivated.setMessage(message)
        setVisibleOrGone(binding.vCouponActivated,message!=null)
    }
}
