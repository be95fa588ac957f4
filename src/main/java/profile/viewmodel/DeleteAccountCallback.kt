/*
 * Handles the account deletion result for ProfileViewModel. It stops loading first, then either
 * reports the failure or tracks an analytics event and signals success. A missing account is
 * handled on its own: user data is cleared through the clear use case, and the account-not-found
 * event fires instead of the generic failure.
 */
package profile.viewmodel

import androidx.lifecycle.viewModelScope
import app.analytics.events2.*
import app.usecase.UseCase
import com.talnenor.universal.domain.exception.AccountException
import kotlin.Result

class DeleteAccountCallback(private val viewModel: ProfileViewModel) : (Result<Boolean>) -> Unit {

    override fun invoke(result: Result<Boolean>) {
        viewModel.loadingState.value = false
        result.exceptionOrNull()?.let {
            it.printStackTrace()
            if (it is AccountException.NoAccountFound) {
                viewModel.clearUserDataIfTokenIsExpiredUseCase(
                    viewModel.viewModelScope, UseCase.None()
                )
                viewModel.accountNotFoundEvents.value = null
            } else {
                viewModel.deleteFailureEvents.value = null
            }
        } ?: run {
            // The CTA event is built from the interactor's current user and market values, with a
            // fixed screen name and CTA value.
            viewModel.profileAnalyticInteractor.run {
                analytics.track(
                    CtaBuilder (
                    screenName = "profile_screen",
                    ctaValue = "save",
                    customerId = customerType(),
                    userEmail = userEmail(),
                    isReceiveMarketing = marketingOptIn(),
                    languageCode = languageCode(),
                    userFirstName = userFirstName(),
                    userLastName = userLastName(),
                    userPhoneNumber = userPhoneNumber(),
                    userBirthday = birthday()
                    ).toEvent()
                )
            }

            viewModel.deleteSuccessEvents.value = null
        }
    }
}
