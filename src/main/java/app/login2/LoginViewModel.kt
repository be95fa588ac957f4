/*
 * Holds the state and one-shot events of the OTP login flow, while handler classes carry out each
 * step and write back into it. After a code is verified, the chain runs OtpVerifyHandler, then
 * UserFetchHandler, then LoginResultHandler, which emits the navigation event for loginBackState.
 * The handlers share loadingState, currentAccount and the error mapper through this object. Errors
 * reach the screen through onSuccess as a mapped message.
 */
package app.login2

import account.usecase.ClearSessionUseCase
import account.usecase.UpdateUserUseCase
import account.usecase.ValidateUserInputUseCase
import account.usecase.VerifyOtpUseCase
import analytics.fullstory.FullStoryHelper
import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import androidx.lifecycle.viewModelScope
import app.store.CustomerStatusStore
import app.usecase.UseCase
import cart.usecase.CartFlagUseCase
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount
import velbelia.PushSessionListener

@Suppress("LongParameterList")
class LoginViewModel(
    val sendOtpUserUseCase: ValidateUserInputUseCase,
    val verifyOtpUserUseCase: VerifyOtpUseCase,
    val getUserUseCase: UpdateUserUseCase,
    val updateCheckoutCustomerUseCase: auth2.UpdateUserUseCase,
    val analytic: LoginAnalytics,
    val customerStatusManager: CustomerStatusStore,
    val verifyClearLoginSessionIfNeedUseCase: ClearSessionUseCase,
    val emarsysNotificationHelper: PushSessionListener,
    val fullStoryHelper: FullStoryHelper,
    val addLoyaltyPointToCartUseCase: CartFlagUseCase,
    val authenticationOtpUiMapper: ErrorMapper,
) : BaseViewModel() {

    /**
     * resendOtp returns early while this is null, and UserFetchHandler emits it through
     * noAccountEvent when no account is found.
     */
    internal var currentAccount: UserAccount? = null
    internal val noAccountEvent = SingleLiveEvent<UserAccount?>()
    internal val accountEvent = SingleLiveEvent<Unit>()
    internal val homeEvent = SingleLiveEvent<Unit>()
    internal val cartEvent = SingleLiveEvent<Unit>()
    internal val elveToEvent = SingleLiveEvent<Unit>()
    internal val otpInvalidEvent = SingleLiveEvent<Unit>()
    internal val otpExpiredEvent = SingleLiveEvent<Unit>()
    internal val sessionClearedEvent = SingleLiveEvent<Unit>()
    /**
     * The default ends a login with homeEvent and reports App open as the login source.
     */
    internal var loginBackState: LoginBackState = LoginBackState.HomeState
    internal var isRetryEnabled: Boolean = false

    internal var isFirstAttempt = true

    /**
     * The callback ignores the use case result, so once it runs, loading ends and
     * sessionClearedEvent is emitted.
     */
    fun clearLoginSession() {
        loadingState.emit(true)
        verifyClearLoginSessionIfNeedUseCase.invoke(
            scope = this.viewModelScope,
            params = UseCase.UseCaseCompanion(),
        ) {
            loadingState.emit(false)
            sessionClearedEvent.emit()
        }
    }

    /** Sends the code again to the account the screen shows; loading stops whatever the answer. */
    fun resendOtp() {
        val identifier = currentAccount?.identifier ?: return
        loadingState.emit(true)
        sendOtpUserUseCase(viewModelScope, ValidateUserInputUseCase.Param(identifier), LoadingStopHandler(this))
    }

    internal companion object {
        /**
         * Home and Account share the App open label; for example, CartState gives Order.
         */
        internal fun describeLoginSource(viewModel: LoginViewModel): String {
            return when (viewModel.loginBackState) {
                LoginBackState.HomeState, LoginBackState.AccountState -> "App open"
                LoginBackState.CartState -> "Order"
                LoginBackState.ElveToState -> "Coupon Wallet"
            }
        }
    }
}
