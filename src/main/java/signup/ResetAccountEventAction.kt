/*
 * Fires the view model's account-reset event by setting it to null.
 */
package signup

class ResetAccountEventAction(private val viewModel: SignupViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.resetAccountEvent.value = null
    }
}
