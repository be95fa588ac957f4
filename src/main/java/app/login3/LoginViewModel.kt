/*
 * Holds the login screen's use cases and its one-shot events. VerifyResultLambda and
 * LoginLoadingFinishedLambda use these dependencies and post to these events after login steps
 * finish. loginBackState decides which navigation event fires after a successful login, and
 * userAccount is sent along when no account is found.
 */
package app.login3

import account.usecase.ClearSessionUseCase
import account.usecase.LoginUseCase
import analytics.fullstory.FullStoryHelper
import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import app.store.CustomerStatusStore
import auth2.UpdateUserUseCase
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount
import velbelia.PushSessionListener

internal class LoginViewModel(
    val passwordSignInUserUseCase: LoginUseCase,
    val getUserUseCase: account.usecase.UpdateUserUseCase,
    val updateCheckoutCustomerUseCase: UpdateUserUseCase,
    val verifyClearLoginSessionIfNeedUseCase: ClearSessionUseCase,
    val customerStatusManager: CustomerStatusStore,
    val emarsysNotificationHelper: PushSessionListener,
    val fullStoryHelper: FullStoryHelper,
    val signInPasswordMapper: ErrorMapper
) : BaseViewModel() {
    val genericErrorEvent = SingleLiveEvent<Unit>()
    val accountEvent = SingleLiveEvent<Unit>()
    val homeEvent = SingleLiveEvent<Unit>()
    val cartEvent = SingleLiveEvent<Unit>()
    val unusedEvent = SingleLiveEvent<Unit>()
    /**
     * Carries userAccount as it stands, which is null unless something assigned it first.
     */
    val noAccountEvent = SingleLiveEvent<UserAccount?>()
    val userNotExistEvent = SingleLiveEvent<Unit>()
    /**
     * Its payload is nullable, so LoginLoadingFinishedLambda can signal it by posting null.
     */
    val resetEvent = SingleLiveEvent<Unit?>()
    val elveToEvent = SingleLiveEvent<Unit>()

    /**
     * Defaults to HomeState, so if no destination is set, a successful login fires homeEvent.
     */
    var loginBackState: LoginBackState = LoginBackState.HomeState
    var userAccount: UserAccount? = null
}
