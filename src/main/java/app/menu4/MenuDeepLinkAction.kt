/*
 * Handles a menu deep link by replacing the menu fragment's params. The new MenuFragmentParam
 * comes from the link's category and product id, with subtype null.
 */
package app.menu4

import com.talnenor.universal.deeplink.DeepLink
import com.talnenor.universal.feature.menu.MenuFragment
import com.talnenor.universal.feature.menu.MenuFragmentParam

internal class MenuDeepLinkAction(private val menuFragment: MenuFragment) : (DeepLink.Menu) -> Unit {
    override fun invoke(link: DeepLink.Menu) {
        val categoryId = link.category
        val productId = link.productId
        menuFragment.params = MenuFragmentParam(categoryId, productId, productId, subtype = null)
    }
}
