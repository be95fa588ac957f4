package app.menu4

import com.talnenor.universal.feature.menu.MenuFragment

/**
 * Ignores its Boolean argument and resets both the coupon view model's cart error events and its
 * cart refresh events to null.
 */
internal class MenuFragmentClearAction(private val menuFragment: MenuFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        menuFragment.couponViewModel.value.cartErrorEvents.setValue(null)
        menuFragment.couponViewModel.value.cartRefreshEvents.setValue(null)
    }
}
