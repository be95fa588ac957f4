/*
 * Describes the bottom navigation tabs. Each subclass fixes its own menu item id, icon drawable
 * and destination id, so callers pass only the label. The tabs hold no state beyond these
 * constructor values.
 */
package app.ui.model

import com.talnenor.universal.R

abstract class BottomNavTab(
    val navId: Int,
    val name: String,
    val iconRes: Int,
    val destinationId: Int,
) {

    /**
     * A placeholder tab with every id set to zero. Neither it nor the base overrides equals, so
     * matching it means an identity check against EMPTY.
     */
    class BottomNavEmpty : BottomNavTab(0, "", 0, 0) {
        companion object {
            @JvmField
            val EMPTY = BottomNavEmpty()
        }
    }

    class BottomNavHome(
        name: String,
    ) : BottomNavTab(R.id.id_bottom_nav_home, name, R.drawable.ic_bottom_nav_tab_home, R.id.id_destination_home)

    class BottomNavMenu(
        name: String,
    ) : BottomNavTab(R.id.id_bottom_nav_menu, name, R.drawable.ic_bottom_nav_tab_menu, R.id.id_destination_menu)

    class BottomNavCoupon(
        name: String,
    ) : BottomNavTab(R.id.id_bottom_nav_coupon, name, R.drawable.ic_bottom_nav_tab_coupon, R.id.id_destination_coupon)

    class BottomNavAccount(
        name: String,
    ) : BottomNavTab(R.id.id_bottom_nav_account, name, R.drawable.ic_bottom_nav_tab_account, R.id.id_destination_account)

}
