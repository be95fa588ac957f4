/*
 * Drives the login screen by loading a market config into UI state on creation and turning sign-in
 * results into one-shot events. The social callbacks and the OTP callback report into it.
 * handleSocialSignIn then fetches the user through getUserUseCase. On success it updates the
 * checkout customer and resets customer status, analytics, the push session and session recording,
 * then navigates according to backState. Screens observe the SingleLiveEvent fields, which carry
 * no payload except the UserAccount ones, and must set backState before a sign-in completes so the
 * matching navigation event fires.
 */
package login2

import account.usecase.GetUserInfoUseCase
import account.usecase.RefreshUserInfoUseCase
import account.usecase.SaveUserInfoUseCase
import account.usecase.ValidateUserInputUseCase
import analytics.fullstory.FullStoryHelper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.login2.LoginAnalytics
import app.market.GetMarketConfigUseCase
import app.store.CustomerStatusStore
import app.ui.model.SignInUi
import app.usecase.UseCase
import auth2.UpdateUserUseCase
import com.talnenor.universal.domain.exception.AccountException
import com.talnenor.universal.domain.model.CustomerStatus
import com.talnenor.universal.domain.model.authorization.login.UserInfo
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.SocialNetwork
import com.talnenor.universal.presentation.model.UserAccount
import app.livedata.SingleLiveEvent
import velbelia.PushSessionListener

class LoginViewModel(
    val sendOtpUserUseCase: ValidateUserInputUseCase,
    val appleSignInUserUseCase: GetUserInfoUseCase,
    val googleSignInUserUseCase: SaveUserInfoUseCase,
    val facebookSignInUserUseCase: RefreshUserInfoUseCase,
    val updateCheckoutCustomerUseCase: UpdateUserUseCase,
    val customerStatusManager: CustomerStatusStore,
    val getUserUseCase: account.usecase.UpdateUserUseCase,
    val analytic: LoginAnalytics,
    val userAccountMapper: UserAccountMapper,
    val emarsysNotificationHelper: PushSessionListener,
    val getMarketConfigUseCase: GetMarketConfigUseCase,
    val signInMapper: SignInMapper,
    val fullStoryHelper: FullStoryHelper,
) : BaseViewModel() {

    /**
     * Fired with null when a social result fails; SendOtpCallback also fires it for any OTP
     * failure other than a missing user.
     */
    val otpErrorEvent = SingleLiveEvent<Unit?>()
    val userNotExistEvent = SingleLiveEvent<Unit?>()
    /**
     * Receives a UserAccount built from the phone number after an OTP is sent, whereas
     * newUserAccount receives one built from social user info when no account exists.
     */
    val otpUserAccount = SingleLiveEvent<UserAccount>()
    val newUserAccount = SingleLiveEvent<UserAccount>()
    val navigateHomeEvent = SingleLiveEvent<Unit?>()
    val navigateElveToEvent = SingleLiveEvent<Unit?>()
    val navigateAccountEvent = SingleLiveEvent<Unit?>()
    val navigateCartEvent = SingleLiveEvent<Unit?>()
    val marketConfigLiveData = MutableLiveData<SignInUi>()
    /**
     * Read only after a successful user fetch to choose which navigation event fires; for example,
     * CartState fires navigateCartEvent.
     */
    var backState: LoginBackState = LoginBackState.HomeState //default screen for entrance login
    var isFirstLaunch = true

    /**
     * Runs once per view model; a failed config load is still mapped, because getOrNull hands null
     * to the mapper.
     */
    init {
        getMarketConfigUseCase(viewModelScope, UseCase.None()) {
            marketConfigLiveData.value = signInMapper.mapMarketConfig(it.getOrNull())
        }
    }

    fun handleSocialSignIn(result: Result<UserInfo?>, network: SocialNetwork?) {
        result.onSuccess { userInfo ->
            getUserUseCase(viewModelScope, UseCase.None()) {
                loadingState.value = false
                // The userInfo from the social result is never sent to getUserUseCase. It is used
                // only to build a new account when the fetch reports NoAccountFound, and that
                // account is silently dropped if the mapper returns null.
                it.exceptionOrNull().run {
                    if (this == null) {
                        val user = it.getOrThrow()
                        updateCheckoutCustomerUseCase(viewModelScope, UpdateUserUseCase.UpdateUserParams(user))
                        customerStatusManager.setCustomerStatus(CustomerStatus())
                        analytic.trackSignInSuccess()
                        emarsysNotificationHelper.onSessionReset()
                        fullStoryHelper.stop()

                        // restore back state after login success
                        when (backState) {
                            LoginBackState.AccountState -> navigateAccountEvent.value = null
                            LoginBackState.CartState -> navigateCartEvent.value = null
                            LoginBackState.HomeState -> navigateHomeEvent.value = null
                            LoginBackState.ElveToState -> navigateElveToEvent.value = null
                        }

                    } else {
                        analytic.trackSignInFailure()
                        if (this is AccountException.NoAccountFound) {
                            userAccountMapper.toUserAccount(
                                userInfo = userInfo,
                                socialNetwork = network
                            )?.let(newUserAccount::setValue)
                            //simple -> if no account -> need to register new account
                        } else {
                            onSuccess(signInMapper.mapError(this))
                        }
                    }
                }

            }
        }
        result.onFailure {
            loadingState.value = false
            otpErrorEvent.value = null
        }
    }

}
