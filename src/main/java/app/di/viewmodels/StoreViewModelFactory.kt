/*
 * Builds the login2 LoginViewModel for the sign-in screen from thirteen Koin scope lookups. This
 * is a different class from the app.login2 LoginViewModel built by OrderViewModelFactory, although
 * the two factories share several dependency types. Besides the sign-in use cases, it also
 * resolves UserAccountMapper, SignInMapper and GetMarketConfigUseCase.
 */
package app.di.viewmodels

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import login2.SignInMapper
import login2.LoginViewModel
import login2.UserAccountMapper
import auth2.UpdateUserUseCase as AuthUpdateUserUseCase
import account.usecase.ValidateUserInputUseCase
import account.usecase.UpdateUserUseCase
import account.usecase.SaveUserInfoUseCase
import account.usecase.RefreshUserInfoUseCase
import account.usecase.GetUserInfoUseCase
import app.login2.LoginAnalytics
import app.store.CustomerStatusStore
import app.market.GetMarketConfigUseCase
import velbelia.PushSessionListener
import analytics.fullstory.FullStoryHelper

/**
 * Factory object for the sign-in screen's LoginViewModel
 */
object StoreViewModelFactory : (Scope, ParametersHolder) -> LoginViewModel {
    /**
     * Each social sign-in argument takes its own account.usecase type. appleSignInUserUseCase gets
     * GetUserInfoUseCase and facebookSignInUserUseCase gets RefreshUserInfoUseCase, alongside the
     * googleSignInUserUseCase mapping noted below. Changing one of these types sends a different
     * use case into that sign-in path.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LoginViewModel {
        // Three user use cases are kept apart. updateCheckoutCustomerUseCase receives
        // AuthUpdateUserUseCase, getUserUseCase receives UpdateUserUseCase, and
        // googleSignInUserUseCase receives SaveUserInfoUseCase. All are unqualified, and params is
        // unused.
        return LoginViewModel(
            sendOtpUserUseCase = scope.get<ValidateUserInputUseCase>(ValidateUserInputUseCase::class, null, null),
            appleSignInUserUseCase = scope.get<GetUserInfoUseCase>(GetUserInfoUseCase::class, null, null),
            googleSignInUserUseCase = scope.get<SaveUserInfoUseCase>(SaveUserInfoUseCase::class, null, null),
            facebookSignInUserUseCase = scope.get<RefreshUserInfoUseCase>(RefreshUserInfoUseCase::class, null, null),
            analytic = scope.get<LoginAnalytics>(LoginAnalytics::class, null, null),
            updateCheckoutCustomerUseCase = scope.get<AuthUpdateUserUseCase>(AuthUpdateUserUseCase::class, null, null),
            customerStatusManager = scope.get<CustomerStatusStore>(CustomerStatusStore::class, null, null),
            getUserUseCase = scope.get<UpdateUserUseCase>(UpdateUserUseCase::class, null, null),
            userAccountMapper = scope.get<UserAccountMapper>(UserAccountMapper::class, null, null),
            emarsysNotificationHelper = scope.get<PushSessionListener>(PushSessionListener::class, null, null),
            fullStoryHelper = scope.get<FullStoryHelper>(FullStoryHelper::class, null, null),
            getMarketConfigUseCase = scope.get<GetMarketConfigUseCase>(GetMarketConfigUseCase::class, null, null),
            signInMapper = scope.get<SignInMapper>(SignInMapper::class, null, null)
        )
    }
}
