/*
 * Holds the dependencies and observable state of the startup flow, which is carried out by a chain
 * of callback classes rather than by methods here. StartupCallback leads into UpdateCheckCallback,
 * which starts the resource load and the disposition lookup; LoginResultCallback,
 * UserFetchCallback, UserSessionCallback and LoginFlagCallback continue from there. Each callback
 * calls the public use cases and helpers with viewModelScope and writes the LiveData fields below.
 */
package app.startup

import account.usecase.ClearSessionUseCase
import account.usecase.UpdateUserUseCase
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.callback.VoidCallback
import app.livedata.SingleLiveEvent
import app.localisation.query.DispositionQuery
import storage.KeyValueStore
import auth2.SignInOptionUseCase
import com.talnenor.universal.domain.model.AppUpdateState
import analytics3.FirebaseHelper
import analytics.fullstory.FullStoryHelper
import app.analytics.moengage.MoEngageHelper
import app.analytics4.EmarsysHelper
import app.analytics.facebook.FacebookHelper
import ui.BrazeHelper
import branch.BranchHelper
import velbelia.PushSessionListener
import app.update2.CheckUpdateUseCase
import messaging2.MoEngageNotificationHelper
import storage.Storage
import app.market.GroupAvailabilityQuery
import app.market.FlagQuery

class StartupViewModel(
    val loadMarketConfigUseCase: GroupAvailabilityQuery,
    val loadResourceUseCase: FlagQuery,
    val checkUpdateUseCase: CheckUpdateUseCase,
    val buildConfigProvider: Storage,
    val branchHelper: BranchHelper,
    val firebaseHelper: FirebaseHelper,
    val brazeHelper: BrazeHelper,
    val emarsysNotificatinHelper: PushSessionListener,
    val emarsysHelper: EmarsysHelper,
    val brazeNotificationHelper: VoidCallback,
    val facebookHelper: FacebookHelper,
    val optimizelyHelper: KeyValueStore,
    val fullStoryHelper: FullStoryHelper,
    val moengageNotificationHelper: MoEngageNotificationHelper,
    val moengageHelper: MoEngageHelper,
    val verifyClearLoginSessionIfNeedUseCase: ClearSessionUseCase,
    val getDispositionUseCase: DispositionQuery,
    val getUserUseCase: UpdateUserUseCase,
    val clearTransactionUseCase: SignInOptionUseCase,
) : BaseViewModel() {

    /**
     * Starts null and is set to true only by LoginFlagCallback.
     */
    val loginStatus = MutableLiveData<Boolean?>()
    /**
     * Fired with null by UserFetchCallback and UserSessionCallback when a user or disposition is
     * found.
     */
    val sessionExpiredEvent = SingleLiveEvent<Unit>()
    /**
     * Receives only Flexible or Immediately update states.
     */
    val updateStateEvent = SingleLiveEvent<AppUpdateState>()
    /**
     * Fired with null by LoginResultCallback after a successful resource load.
     */
    val storeSelectionEvent = SingleLiveEvent<Unit>()
}
