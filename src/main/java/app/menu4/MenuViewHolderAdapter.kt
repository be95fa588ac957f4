package app.menu4

import android.view.ViewGroup
import app.menu.viewholder.MenuItemViewHolderFactory
import kotlin.jvm.internal.FunctionReference

/**
 * Wraps the factory's create as a two-argument function so it can be passed wherever a (ViewGroup,
 * Int) view holder builder is expected.
 */
internal class MenuViewHolderAdapter(val r: MenuItemViewHolderFactory) : FunctionReference(2,
    r, MenuItemViewHolderFactory::class.java, "create", "create(Landroid/view/ViewGroup;I)Lcom/talnenor/universal/feature/menu/viewholder/MenuItemViewHolderFactory\$MenuViewHolder;",
    0), Function2<ViewGroup, Int, MenuItemViewHolderFactory.MenuViewHolder> {
    /**
     * The view type is passed through unchanged.
     */
    override fun invoke(parent: ViewGroup, viewType: Int): MenuItemViewHolderFactory.MenuViewHolder {
        return r.create(parent, viewType)
    }

}
