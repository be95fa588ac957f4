/*
 * On each emission, whatever its value, MenuFragment updates its coupon visibility.
 */
package app.menu4

import com.talnenor.universal.feature.menu.MenuFragment

class MenuRefreshHandler(private val fragment: MenuFragment) : (Boolean?) -> Unit {
    override fun invoke(t: Boolean?) {
        MenuFragment.updateCouponVisibility(fragment)
    }
}
