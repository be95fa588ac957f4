/*
 * Drives the create-password step of registration. register sends the identifier from userAccount,
 * with the password, to the account use case, and CreatePasswordRegisterCallback then sends the
 * OTP. Mappers, use cases and events are public fields so that the callbacks can read and fire
 * them. userAccount must be set before register is called.
 */
package registration2

import account.usecase.CheckAccountUseCase
import account.usecase.ValidateUserInputUseCase
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import com.talnenor.universal.presentation.model.UserAccount
import login2.UserAccountMapper

class RegistrationCreatePasswordViewModel(
    userAccountMapper: UserAccountMapper,
    sendOtpUserUseCase: ValidateUserInputUseCase,
    registerUserUseCase: CheckAccountUseCase,
    registrationCreatePasswordUiMapper: RegistrationCreatePasswordUiMapper
) :
    BaseViewModel() {
    var userAccount: UserAccount? = null
    val userAccountMapper = userAccountMapper
    val createPasswordUiMapper = registrationCreatePasswordUiMapper
    val sendOtpUserUseCase = sendOtpUserUseCase
    val registerUserUseCase = registerUserUseCase
    val userAlreadyExistsEvent = SingleLiveEvent<Unit>()
    val otpSentEvent = SingleLiveEvent<UserAccount>()
    val otpFailedEvent = SingleLiveEvent<Unit>()

    /**
     * Registers the account given to this screen with the password; the callback sends the OTP.
     */
    fun register(password: String) {
        // Without an account, no request is sent and loading is left untouched.
        val identifier = userAccount?.identifier ?: return
        loadingState.value = true
        registerUserUseCase(viewModelScope, CheckAccountUseCase.Params(identifier, password), CreatePasswordRegisterCallback(this, identifier))
    }
}
