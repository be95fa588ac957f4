/*
 * Function object that hands view-holder creation to the wrapped MenuAdapter, so that adapter can
 * be passed wherever a (ViewGroup, Int) factory is expected.
 */
package app.menu4

import android.view.ViewGroup
import app.product.topping.MenuAdapter as MenuItemViewHolderFactory
import app.ui.model.MenuItem3

internal class MenuViewHolderAdapter(val r: MenuItemViewHolderFactory) :
    (ViewGroup, Int) -> MenuItemViewHolderFactory.BaseViewHolder<MenuItem3> {
    override fun invoke(parent: ViewGroup, viewType: Int): MenuItemViewHolderFactory.BaseViewHolder<MenuItem3> {
        return r.createViewHolder(parent, viewType)
    }

}
