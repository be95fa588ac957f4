/*
 * Invoking it calls openCart on the fragment's tracker.
 */
package app.menu4

class RefreshAction(private val viewModel : MenuPageFragment) : Function0<Unit> {
    override fun invoke() {
        (viewModel as MenuPageFragment).tracker.openCart()
    }
}
