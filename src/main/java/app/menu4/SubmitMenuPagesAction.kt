package app.menu4

class SubmitMenuPagesAction(
    val menuPages: MenuPageFragment,
) : (List<MenuPageUi>) -> Unit {
    override
    /**
     * Gives the whole page list to the adapter's submitList.
     */
    operator fun invoke(args: List<MenuPageUi>) = menuPages.menuPageAdapter.submitList(args)
}
