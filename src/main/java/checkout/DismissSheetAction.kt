/*
 * Notifies the fragment's listener, if set, and then dismisses the sheet.
 */
package checkout

class DismissSheetAction(private val checkoutFragment: CheckoutFragment) : Function0<Unit> {
    override fun invoke() {
        checkoutFragment.run {
            listener?.onDismissed()
            dismiss()
        }
    }
}
