/*
 * Fires the view model's home-reset event by setting it to null.
 */
package signup

class ResetHomeEventAction(private val viewModel: SignupViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.resetHomeEvent.value = null
    }
}
