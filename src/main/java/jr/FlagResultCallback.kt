/*
 * On a successful flag result it starts loadHomeConfig, otherwise it reports the error; in both
 * cases loadingState becomes false.
 */
package jr

class FlagResultCallback(private val viewModel: HomeViewModel) : Function1<Result<Boolean>, Unit> {
    override fun invoke(outcome: Result<Boolean>) {
        val ex = outcome.exceptionOrNull()
        if (ex == null) {
            viewModel.loadHomeConfig()
        } else {
            viewModel.onError(ex)
        }
        viewModel.loadingState.value = false
    }
}
