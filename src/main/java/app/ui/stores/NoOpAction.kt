/*
 * Stateless do-nothing callback, used as the confirm dialog's secondary action.
 */
package app.ui.stores

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
