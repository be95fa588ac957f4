/*
 * Hands each new list of menu page items to the menuPageAdapter of menuPages through submitList.
 */
package app.menu4

import app.ui.model.MenuItem3 as MenuPageUi

class SubmitMenuPagesAction(
    val menuPages: MenuPageFragment,
) : (List<MenuPageUi>) -> Unit {
    override
    operator fun invoke(args: List<MenuPageUi>) = menuPages.menuPageAdapter.submitList(args)
}
