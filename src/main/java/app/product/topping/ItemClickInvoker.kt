/*
 * Hands its menu item to the adapter's secondary-action callback, doing nothing when none is set.
 */
package app.product.topping

import app.ui.model.MenuItem3.MenuItemUi

internal class ItemClickInvoker(
    private val presenter: MenuAdapter,
    private val item: MenuItemUi,
) : () -> Unit {
    override fun invoke() {
        presenter.onItemSecondaryAction?.invoke(item)
    }
}
