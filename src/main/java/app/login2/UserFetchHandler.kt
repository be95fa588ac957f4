/*
 * Handles the fetched user. On success it stores the user as the checkout customer, resets the
 * customer status, logs sign-in success, resets the push session, stops FullStory and runs the
 * cart use case. Loading stays on until LoginResultHandler ends it. On failure it stops loading,
 * logs sign-in failure and shows an error, except when no account is found.
 */
package app.login2

import androidx.lifecycle.viewModelScope
import app.analytics.events2.NoAccountFoundEvent
import app.usecase.UseCase
import auth2.UpdateUserUseCase.UpdateUserParams
import com.talnenor.universal.domain.exception.AccountException
import com.talnenor.universal.domain.model.CustomerStatus
import com.talnenor.universal.domain.model.User

internal class UserFetchHandler(private val viewModel: LoginViewModel) : (Result<User>) -> Unit {
    override fun invoke(result: Result<User>) {
        result.fold(
            onSuccess = { user ->
                viewModel.updateCheckoutCustomerUseCase.invoke(
                    scope = viewModel.viewModelScope,
                    params = UpdateUserParams(user),
                )
                viewModel.customerStatusManager.setCustomerStatus(CustomerStatus())
                viewModel.analytic.trackSignInSuccess()
                viewModel.emarsysNotificationHelper.onSessionReset()
                viewModel.fullStoryHelper.stop()
                viewModel.addLoyaltyPointToCartUseCase.invoke(
                    scope = viewModel.viewModelScope,
                    params = UseCase.UseCaseCompanion(),
                    onResult = LoginResultHandler(viewModel),
                )
            },
            onFailure = { throwable ->
                viewModel.loadingState.emit(false)
                viewModel.analytic.trackSignInFailure()

                if (throwable is AccountException.NoAccountFound) {
                    // A missing account is tracked and emitted with currentAccount, which may be
                    // null, instead of a mapped error message.
                    viewModel.analytic.analytics.track(NoAccountFoundEvent())
                    viewModel.noAccountEvent.emit(viewModel.currentAccount)
                } else {
                    viewModel.onSuccess(
                        viewModel.authenticationOtpUiMapper.mapError(throwable),
                    )
                }
            },
        )
    }
}
