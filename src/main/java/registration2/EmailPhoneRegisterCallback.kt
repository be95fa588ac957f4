/*
 * Continues passwordless registration. A successful result sends the OTP for the same identifier
 * and hands off to EmailPhoneSendOtpCallback. A failure ends loading and goes to
 * userAlreadyExistsEvent or to a message from registrationEmailPhoneUiMapper.
 */
package registration2

import account.usecase.ValidateUserInputUseCase
import androidx.lifecycle.viewModelScope
import com.talnenor.universal.domain.exception.Failure

class EmailPhoneRegisterCallback(
    private val viewModel: RegistrationEmailPhoneViewModel,
    private val identifier: String
) : (Result<Boolean>) -> Unit {
    override fun invoke(result: Result<Boolean>) {
        result.exceptionOrNull().let {
            if (it == null)
                viewModel.sendOtpUserUseCase(
                    viewModel.viewModelScope,
                    ValidateUserInputUseCase.Param(identifier),
                    EmailPhoneSendOtpCallback(viewModel, identifier)
                )
            else {
                // Loading is cleared here only on failure; on success it stays on until the OTP
                // callback clears it.
                viewModel.loadingState.value = false
                when (it) {
                    is Failure.AuthException.UserAlreadyExistedError -> {
                        viewModel.userAlreadyExistsEvent.value = null
                    }
                    else -> viewModel.onSuccess(viewModel.registrationEmailPhoneUiMapper.mapError(it))
                }
            }

        }
    }
}
