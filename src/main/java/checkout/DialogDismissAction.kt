/*
 * Dismiss callback that does nothing when the dialog closes.
 */
package checkout

object DialogDismissAction : Function0<Unit> {
    override fun invoke() { }
}
