package app.deal

import android.view.ViewGroup
import com.talnenor.universal.feature.menu.viewholder.MenuItemViewHolderFactory

class MenuViewHolderCreator(val receiver: MenuItemViewHolderFactory) : (ViewGroup, Int) -> MenuItemViewHolderFactory.MenuViewHolder<*> {
    /**
     * Lets the factory be passed where a plain (ViewGroup, Int) function is expected.
     */
    override operator fun invoke(parent: ViewGroup, viewType: Int): MenuItemViewHolderFactory.MenuViewHolder<*> = receiver.create(parent, viewType)
}
