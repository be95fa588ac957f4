/*
 * Holds the sign-up screen's collaborators and the state that the signup handler classes read and
 * write. The handlers signal screens by setting one-shot events to null. loginBackState picks
 * which navigation event fires after login. userAccount decides whether the sign-up analytics are
 * sent.
 */
package signup

import androidx.lifecycle.MutableLiveData

import com.talnenor.universal.presentation.model.GenderUi
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount

import java.util.Date

import account.usecase.UpdateProfileUseCase
import account.usecase.ClearSessionUseCase
import auth2.UpdateUserUseCase

import app.store.CustomerStatusStore
import app.base.BaseViewModel
import timepicker.DateTimeFormatter
import app.livedata.SingleLiveEvent
import app.ui.model.SignUpUi
import velbelia.PushSessionListener
import cart.usecase.CartFlagUseCase
import analytics.fullstory.FullStoryHelper

class SignupViewModel(
    val signupUserUseCase: UpdateProfileUseCase,
    val updateCheckoutCustomerUseCase: UpdateUserUseCase,
    val analyticInteractor: SignupAnalyticsHelper,
    val customerStatusManager: CustomerStatusStore,
    val dateTimeFormatter: DateTimeFormatter,
    val signUpUiMapper: SignUpUiMapper,
    val verifyClearLoginSessionIfNeedUseCase: ClearSessionUseCase,
    val emarsysNotificationHelper: PushSessionListener,
    val addLoyaltyPointToCartUseCase: CartFlagUseCase,
    val fullStoryHelper: FullStoryHelper
) : BaseViewModel() {
    /**
     * Fired by SignupSuccessHandler when sign-up fails.
     */
    val signUpEvent = SingleLiveEvent<Unit>()
    /**
     * LoginStateObserver fires exactly one of homeEvent, accountEvent, cartEvent or elveToEvent,
     * matching loginBackState.
     */
    val accountEvent = SingleLiveEvent<Unit>()
    val homeEvent = SingleLiveEvent<Unit>()
    val genderSelectEvent = SingleLiveEvent<GenderUi>()
    val birthDateEvent = SingleLiveEvent<Date>()
    /**
     * Fired by ResetHomeEventAction and ResetAccountEventAction.
     */
    val resetHomeEvent = SingleLiveEvent<Unit>()
    val resetAccountEvent = SingleLiveEvent<Unit>()
    var selectedGender: GenderUi? = null
    var birthDate: Date? = null
    val stateLiveData: MutableLiveData<SignUpUi> = MutableLiveData()
    /**
     * Fired by ResetLoadingObserver after it clears loading.
     */
    val resetLoadingEvent = SingleLiveEvent<Unit?>()
    /**
     * Passed to signupSuccess, and a null value means neither sign-up event is tracked.
     */
    var userAccount: UserAccount? = null
    /**
     * Defaults to HomeState, so unless it is changed, a successful login fires homeEvent.
     */
    var loginBackState: LoginBackState = LoginBackState.HomeState
    val cartEvent = SingleLiveEvent<Unit>()
    val elveToEvent = SingleLiveEvent<Unit>()
}
