package registration2

import account.usecase.CheckAccountUseCase
import account.usecase.ValidateUserInputUseCase
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import app.market.GetMarketConfigUseCase
import app.usecase.UseCase
import com.talnenor.universal.domain.model.MarketConfig
import com.talnenor.universal.presentation.model.UserAccount
import login2.UserAccountMapper

class RegistrationEmailPhoneViewModel(
    getMarketConfigUseCase: GetMarketConfigUseCase,
    userAccountMapper: UserAccountMapper,
    sendOtpUserUseCase: ValidateUserInputUseCase,
    registerUserUseCase: CheckAccountUseCase,
    registrationEmailPhoneUiMapper: RegistrationEmailPhoneUiMapper
) : BaseViewModel() {
    val userAccountMapper = userAccountMapper
    val registrationEmailPhoneUiMapper = registrationEmailPhoneUiMapper
    val sendOtpUserUseCase = sendOtpUserUseCase
    val registerUserUseCase = registerUserUseCase
    val userAccountEvent = SingleLiveEvent<UserAccount>()
    val userAlreadyExistsEvent = SingleLiveEvent<Unit>()
    val otpSentEvent = SingleLiveEvent<UserAccount>()
    val otpFailedEvent = SingleLiveEvent<Unit>()
    val marketName = SingleLiveEvent<String>()
    /**
     * This stays null until the market config has answered.
     */
    var isMarketConfigValid: Boolean? = null

    /** An identifier given while the market config was loading, registered once it has answered. */
    private var pendingIdentifier: String? = null

    /**
     * The market config is requested once, when this view model is created.
     */
    init {
        getMarketConfigUseCase(
            viewModelScope, UseCase.None(), object : (Result<MarketConfig>) -> Unit {
                override fun invoke(result: Result<MarketConfig>) {
                    val marketConfig = result.getOrNull()
                    // True only when the config loaded and has signInPassword set. A failed load
                    // leaves it false.
                    isMarketConfigValid = marketConfig != null && marketConfig.signInPassword
                    // This receives phonePrefix, which is null when the config failed to load.
                    marketName.value = marketConfig?.phonePrefix
                    pendingIdentifier?.let { pendingIdentifier = null; register(it) }
                }
            })
    }

    /**
     * A market that signs in with a password goes on to create one first; otherwise the account is
     * registered now, without a password, and the callback sends the OTP.
     */
    fun register(identifier: String) {
        if (isMarketConfigValid == null) {
            pendingIdentifier = identifier
            return
        }
        if (isMarketConfigValid == true) {
            userAccountEvent.value = userAccountMapper.toUserAccount(identifier, isNewUser = true)
            return
        }
        loadingState.value = true
        registerUserUseCase(viewModelScope, CheckAccountUseCase.Params(identifier, null), EmailPhoneRegisterCallback(this, identifier))
    }
}
