/*
 * Handles the sign-up result. A failure clears loading and fires signUpEvent. A success runs a
 * fixed sequence on the view model: it tracks analytics, updates the checkout customer with the
 * new user, resets the customer status, resets the push session and stops the FullStory helper.
 * Finally it starts the loyalty-point use case, whose result goes to LoginStateObserver.
 */
package signup

import androidx.lifecycle.viewModelScope

import com.talnenor.universal.domain.model.CustomerStatus
import com.talnenor.universal.domain.model.User

import app.usecase.UseCase
import auth2.UpdateUserUseCase

class SignupSuccessHandler(private val viewModel: SignupViewModel) : (Result<User>) -> Unit {
    override fun invoke(result: Result<User>) {
        val user = result.getOrElse {
            // Returning the Unit from loadFail exits invoke, so none of the success steps run
            // after a failure.
            return@invoke loadFail(viewModel)
        }
        with(viewModel) {
            analyticInteractor.signupSuccess(userAccount)
            updateCheckoutCustomerUseCase(viewModelScope, UpdateUserUseCase.UpdateUserParams(user))
            customerStatusManager.setCustomerStatus(CustomerStatus())
            emarsysNotificationHelper.onSessionReset()
            fullStoryHelper.stop()
            // Loading is not cleared on this path; LoginStateObserver clears it when this use case
            // reports back.
            addLoyaltyPointToCartUseCase(viewModelScope, UseCase.UseCaseCompanion(), LoginStateObserver(viewModel))
        }
    }

    private fun loadFail(viewModel: SignupViewModel) {
        with(viewModel) {
            loadingState.value = false
            signUpEvent.value = null
        }
    }
}
