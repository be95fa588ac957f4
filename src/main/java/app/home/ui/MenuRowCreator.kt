/*
 * Creates a menu row holder by inflating its binding into the parent and passing the handler's
 * item-click callback. Because viewType is ignored, every row uses the same layout.
 */
package app.home.ui

import android.view.ViewGroup
import app.home.viewholder.MenuBindingInflater
import app.home.viewholder.MenuClickHandler
import app.home.viewholder.MenuViewHolder
import app.support.inflateBinding

internal class MenuRowCreator(private val handler: MenuClickHandler) :
        Function2<ViewGroup, Int, MenuViewHolder> {
    override fun invoke(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding = parent.inflateBinding(MenuBindingInflater)
        return MenuViewHolder(binding, handler.onItemClick)
    }
}
