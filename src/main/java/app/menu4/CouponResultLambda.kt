/*
 * Handles a selected menu item. If a disposition is already selected, the item goes to
 * onMenuItemClicked. Otherwise an add-to-cart event is sent with the current category's id and
 * subtype, and then menuResetEvent is cleared.
 */
package app.menu4

import app.ui.model.MenuItem3
import kotlin.jvm.internal.Lambda

internal class CouponResultLambda(private val fragment: MenuPageFragment) : Lambda<Unit>(1), Function1<MenuItem3, Unit> {
    override fun invoke(item: MenuItem3) {
            val viewModel = fragment.viewModel
            if (viewModel.hasDispositionSelected()) {
                viewModel.onMenuItemClicked(item, null)
            } else {
                viewModel.sendAddToCartEvent(
                    viewModel.category?.id,
                    (item as? MenuItem3.MenuItemUi)?.id,
                    null,
                    false,
                    viewModel.category?.subtype
                )
                viewModel.menuResetEvent.value = null
            }
    }
}
