/*
 * Stateless do-nothing callback, used as the confirm dialog's close action.
 */
package app.ui.stores

object EmptyDismissAction : () -> Unit {
    override fun invoke() {}
}
