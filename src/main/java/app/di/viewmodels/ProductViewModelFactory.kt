/*
 * Builds StartupViewModel from nineteen Koin scope lookups and ignores params. Its dependencies
 * cover configuration queries, an update check, storage, session and user use cases, and a set of
 * analytics and messaging helpers. Each dependency is resolved unqualified by its type alone.
 * PushSessionListener and FullStoryHelper are also requested by both login factories.
 */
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
import app.analytics4.EmarsysHelper
import app.callback.VoidCallback
import app.analytics.facebook.FacebookHelper
import messaging2.MoEngageNotificationHelper
import app.analytics.moengage.MoEngageHelper
import storage.KeyValueStore
import analytics.fullstory.FullStoryHelper
import account.usecase.ClearSessionUseCase
import app.localisation.query.DispositionQuery
import account.usecase.UpdateUserUseCase
import auth2.SignInOptionUseCase

/**
 * Factory object for StartupViewModel
 */
object ProductViewModelFactory : (Scope, ParametersHolder) -> StartupViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): StartupViewModel {
        // Many argument names differ from their types: loadMarketConfigUseCase takes
        // GroupAvailabilityQuery, loadResourceUseCase takes FlagQuery, buildConfigProvider takes
        // Storage, brazeNotificationHelper takes VoidCallback, optimizelyHelper takes
        // KeyValueStore and clearTransactionUseCase takes SignInOptionUseCase. The name
        // emarsysNotificatinHelper must keep the constructor's exact spelling, because Kotlin
        // checks named arguments at compile time.
        return StartupViewModel(
            loadMarketConfigUseCase = scope.get<GroupAvailabilityQuery>(GroupAvailabilityQuery::class, null, null),
            loadResourceUseCase = scope.get<FlagQuery>(FlagQuery::class, null, null),
            checkUpdateUseCase = scope.get<CheckUpdateUseCase>(CheckUpdateUseCase::class, null, null),
            buildConfigProvider = scope.get<Storage>(Storage::class, null, null),
            branchHelper = scope.get<BranchHelper>(BranchHelper::class, null, null),
            firebaseHelper = scope.get<FirebaseHelper>(FirebaseHelper::class, null, null),
            brazeHelper = scope.get<BrazeHelper>(BrazeHelper::class, null, null),
            emarsysNotificatinHelper = scope.get<PushSessionListener>(PushSessionListener::class, null, null),
            emarsysHelper = scope.get<EmarsysHelper>(EmarsysHelper::class, null, null),
            brazeNotificationHelper = scope.get<VoidCallback>(VoidCallback::class, null, null),
            facebookHelper = scope.get<FacebookHelper>(FacebookHelper::class, null, null),
            moengageNotificationHelper = scope.get<MoEngageNotificationHelper>(MoEngageNotificationHelper::class, null, null),
            moengageHelper = scope.get<MoEngageHelper>(MoEngageHelper::class, null, null),
            optimizelyHelper = scope.get<KeyValueStore>(KeyValueStore::class, null, null),
            fullStoryHelper = scope.get<FullStoryHelper>(FullStoryHelper::class, null, null),
            verifyClearLoginSessionIfNeedUseCase = scope.get<ClearSessionUseCase>(ClearSessionUseCase::class, null, null),
            getDispositionUseCase = scope.get<DispositionQuery>(DispositionQuery::class, null, null),
            getUserUseCase = scope.get<UpdateUserUseCase>(UpdateUserUseCase::class, null, null),
            clearTransactionUseCase = scope.get<SignInOptionUseCase>(SignInOptionUseCase::class, null, null)
        )
    }
}
