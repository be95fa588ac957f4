package app.startup

class LoginFlagCallback(private val viewModel: StartupViewModel) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        // Sets the flag on failure as well as success, because the result is never read.
        viewModel.loginStatus.value = true
    }
}
