/*
 * Marks the login status true once the session check finishes, whatever its result.
 */
package app.startup

class LoginFlagCallback(private val viewModel: StartupViewModel) : (Result<Boolean>) -> Unit {
    override fun invoke(result: Result<Boolean>) {
        viewModel.loginStatus.value = true
    }
}
