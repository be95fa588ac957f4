/*
 * Last step of login: stops loading, then on success emits the navigation event for the screen the
 * user came from, or on failure shows a mapped error.
 */
package app.login2

import com.talnenor.universal.presentation.model.LoginBackState

internal class LoginResultHandler(
    private val viewModel: LoginViewModel,
) : (Result<Boolean>) -> Unit {

    override fun invoke(result: Result<Boolean>) {
        // Loading stops before either branch, so neither outcome leaves the spinner running.
        viewModel.loadingState.emit(false)

        result.fold(
            onSuccess = {
                when (viewModel.loginBackState) {
                    // The Boolean value is ignored and any success navigates. The when covers
                    // every LoginBackState, so for example CartState emits cartEvent.
                    LoginBackState.HomeState -> viewModel.homeEvent.emit()
                    LoginBackState.AccountState -> viewModel.accountEvent.emit()
                    LoginBackState.CartState -> viewModel.cartEvent.emit()
                    LoginBackState.ElveToState -> viewModel.elveToEvent.emit()
                }
            },
            onFailure = { throwable ->
                viewModel.onSuccess(
                    viewModel.authenticationOtpUiMapper.mapError(throwable),
                )
            },
        )
    }
}
