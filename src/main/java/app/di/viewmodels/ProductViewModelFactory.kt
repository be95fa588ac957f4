package app.di.viewmodels

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.startup.StartupViewModel
import app.market.GroupAvailabilityQuery
import app.market.FlagQuery
import app.update2.CheckUpdateUseCase
import storage.Storage
import branch.BranchHelper
import analytics3.FirebaseHelper
import ui.BrazeHelper
import velbelia.PushSessionListener
import tracking.appsflyer.AppsFlyerHelper
import app.callback.VoidCallback
import tracking.emarsys.EmarsysHelper
import tracking.analytics.AnalyticsHelper
import tracking.crashlytics.CrashlyticsHelper
import storage.KeyValueStore
import analytics.fullstory.FullStoryHelper
import account.usecase.ClearSessionUseCase
import app.localisation.query.DispositionQuery
import domain.user.UpdateUserUseCase
import auth2.SignInOptionUseCase

/**
 * Factory object for StartupViewModel
 */
object ProductViewModelFactory : (Scope, ParametersHolder) -> StartupViewModel {
    /**
     * Params is unused, and all nineteen constructor arguments come from the scope without
     * qualifiers.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): StartupViewModel {
        // Every listed type must be resolvable from this scope, or Koin throws when the view model
        // is first requested. Arguments are named, so their order need not follow the constructor.
        // Two similar stores are injected separately, Storage and KeyValueStore, as are
        // UpdateUserUseCase and ClearSessionUseCase.
        return StartupViewModel(
            groupAvailabilityQuery = scope.get<GroupAvailabilityQuery>(GroupAvailabilityQuery::class, null, null),
            flagQuery = scope.get<FlagQuery>(FlagQuery::class, null, null),
            checkUpdateUseCase = scope.get<CheckUpdateUseCase>(CheckUpdateUseCase::class, null, null),
            storage = scope.get<Storage>(Storage::class, null, null),
            branchHelper = scope.get<BranchHelper>(BranchHelper::class, null, null),
            firebaseHelper = scope.get<FirebaseHelper>(FirebaseHelper::class, null, null),
            brazeHelper = scope.get<BrazeHelper>(BrazeHelper::class, null, null),
            pushSessionListener = scope.get<PushSessionListener>(PushSessionListener::class, null, null),
            appsFlyerHelper = scope.get<AppsFlyerHelper>(AppsFlyerHelper::class, null, null),
            voidCallback = scope.get<VoidCallback>(VoidCallback::class, null, null),
            emarsysHelper = scope.get<EmarsysHelper>(EmarsysHelper::class, null, null),
            analyticsHelper = scope.get<AnalyticsHelper>(AnalyticsHelper::class, null, null),
            crashlyticsHelper = scope.get<CrashlyticsHelper>(CrashlyticsHelper::class, null, null),
            keyValueStore = scope.get<KeyValueStore>(KeyValueStore::class, null, null),
            fullStoryHelper = scope.get<FullStoryHelper>(FullStoryHelper::class, null, null),
            clearSessionUseCase = scope.get<ClearSessionUseCase>(ClearSessionUseCase::class, null, null),
            dispositionQuery = scope.get<DispositionQuery>(DispositionQuery::class, null, null),
            updateUserUseCase = scope.get<UpdateUserUseCase>(UpdateUserUseCase::class, null, null),
            signInOptionUseCase = scope.get<SignInOptionUseCase>(SignInOptionUseCase::class, null, null)
        )
    }
}
