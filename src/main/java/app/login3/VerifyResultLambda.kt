/*
 * Handles the result of the credential-verification step of login. On failure it stops loading and
 * raises either userNotExistEvent or genericErrorEvent. On success it fetches the user, then
 * updates the checkout customer, resets the customer status, calls the push-session reset and
 * stops FullStory. It then fires the navigation event chosen by loginBackState. If the fetch
 * fails, it raises noAccountEvent or shows a message from signInPasswordMapper.
 */
package app.login3

import androidx.lifecycle.viewModelScope
import app.usecase.UseCase
import auth2.UpdateUserUseCase
import com.talnenor.universal.domain.exception.AccountException
import com.talnenor.universal.domain.exception.Failure
import com.talnenor.universal.domain.model.CustomerStatus
import com.talnenor.universal.domain.model.User
import com.talnenor.universal.presentation.model.LoginBackState
import kotlin.jvm.internal.Lambda

internal class VerifyResultLambda(private val viewModel: LoginViewModel) : Lambda<Unit>(1),
    Function1<Result<Boolean>, Unit> {
    override fun invoke(result: Result<Boolean>) {
            // Loading stays on after a successful verification and is cleared only inside the
            // user-fetch callback, so the spinner covers both calls.
            result.onFailure { error ->
                viewModel.loadingState.value = false
                when (error) {
                    is Failure.AuthException.UserNotExistError -> {
                        viewModel.userNotExistEvent.value = Unit
                    }
                    else -> {
                        viewModel.genericErrorEvent.value = Unit
                    }
                }
            }.onSuccess {
                viewModel.getUserUseCase.invoke(viewModel.viewModelScope, UseCase.UseCaseCompanion()) { it: Result<User> ->
                    viewModel.loadingState.value = false
                    it.onSuccess { user ->
                        viewModel.updateCheckoutCustomerUseCase(
                            viewModel.viewModelScope,
                            UpdateUserUseCase.UpdateUserParams(user)
                        )
                        // A new, default CustomerStatus replaces whatever status was stored before
                        // this login.
                        viewModel.customerStatusManager.setCustomerStatus(CustomerStatus())
                        viewModel.emarsysNotificationHelper.onSessionReset()
                        viewModel.fullStoryHelper.stop()
                        // Each of the four states maps to its own event; for example, CartState
                        // fires cartEvent.
                        when (viewModel.loginBackState) {
                            LoginBackState.HomeState -> {
                                viewModel.homeEvent.value = Unit
                            }
                            LoginBackState.AccountState -> {
                                viewModel.accountEvent.value = Unit
                            }
                            LoginBackState.CartState -> {
                                viewModel.cartEvent.value = Unit
                            }
                            LoginBackState.ElveToState -> {
                                viewModel.elveToEvent.value = Unit
                            }
                        }
                    }.onFailure { error ->
                        when (error) {
                            is AccountException.NoAccountFound -> {
                                // Forwards the stored userAccount, which may be null.
                                viewModel.noAccountEvent.value = viewModel.userAccount
                            }
                            else -> {
                                // All other fetch errors go through signInPasswordMapper, and the
                                // resulting MessageUi is passed to the base view model's
                                // onSuccess.
                                viewModel.onSuccess(viewModel.signInPasswordMapper.mapError(error))
                            }
                        }
                    }
                }
            }
    }
}
