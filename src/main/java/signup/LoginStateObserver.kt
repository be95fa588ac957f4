/*
 * Handles the login result after sign-up. On success, it fires the navigation event chosen by
 * viewModel.loginBackState by setting that event to null. On failure, it maps the error through
 * signUpUiMapper and hands it to viewModel.onSuccess.
 */
package signup

import com.talnenor.universal.presentation.model.LoginBackState

class LoginStateObserver(private val viewModel: SignupViewModel) : (Result<Boolean>) -> Unit {
    override fun invoke(result: Result<Boolean>) {
        // Loading is cleared before either branch runs, so a success and a failure both end it.
        viewModel.loadingState.value = false
        result.fold(
            onSuccess = {
                when (viewModel.loginBackState) {
                    LoginBackState.HomeState -> viewModel.homeEvent.value = null

                    LoginBackState.AccountState -> viewModel.accountEvent.value = null

                    LoginBackState.CartState -> viewModel.cartEvent.value = null

                    LoginBackState.ElveToState -> viewModel.elveToEvent.value = null
                }
            },
            onFailure = {
                viewModel.onSuccess(viewModel.signUpUiMapper.mapError(it))
            }
        )
    }
}
