/*
 * Wraps MenuAdapter's view holder creation as a function value, passing the parent and view type
 * on to createViewHolder and returning its holder.
 */
package app.deal

import android.view.ViewGroup
import app.product.topping.MenuAdapter as MenuItemViewHolderFactory
import app.ui.model.MenuItem3

class MenuViewHolderCreator(val receiver: MenuItemViewHolderFactory) : (ViewGroup, Int) -> MenuItemViewHolderFactory.BaseViewHolder<MenuItem3> {
    override operator fun invoke(parent: ViewGroup, viewType: Int): MenuItemViewHolderFactory.BaseViewHolder<MenuItem3> = receiver.createViewHolder(parent, viewType)
}
