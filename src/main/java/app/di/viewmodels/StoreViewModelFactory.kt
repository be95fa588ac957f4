package app.di.viewmodels

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import login2.SignInMapper
import app.signin.SignInViewModel
import login2.UserAccountMapper
import auth.AuthUpdateUserUseCase
import account.usecase.ValidateUserInputUseCase
import domain.user.UpdateUserUseCase
import account.usecase.SaveUserInfoUseCase
import account.usecase.RefreshUserInfoUseCase
import account.usecase.GetUserInfoUseCase
import app.login2.LoginAnalytics
import app.store.CustomerStatusStore
import app.market.GetMarketConfigUseCase
import velbelia.PushSessionListener
import analytics.fullstory.FullStoryHelper

/**
 * Factory object for SignInViewModel
 */
object StoreViewModelFactory : (Scope, ParametersHolder) -> SignInViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): SignInViewModel {
        // Three user use cases are kept apart. updateUserUseCase receives AuthUpdateUserUseCase,
        // saveUserInfoUseCaseAuth receives UpdateUserUseCase, and saveUserInfoUseCase receives
        // SaveUserInfoUseCase. Also, emarsysHelper receives FullStoryHelper. All are unqualified,
        // and params is unused.
        return SignInViewModel(
            verifyPhoneNumberUseCase = scope.get<ValidateUserInputUseCase>(ValidateUserInputUseCase::class, null, null),
            getUserInfoUseCase = scope.get<GetUserInfoUseCase>(GetUserInfoUseCase::class, null, null),
            saveUserInfoUseCase = scope.get<SaveUserInfoUseCase>(SaveUserInfoUseCase::class, null, null),
            refreshUserInfoUseCase = scope.get<RefreshUserInfoUseCase>(RefreshUserInfoUseCase::class, null, null),
            analyticsHandler = scope.get<LoginAnalytics>(LoginAnalytics::class, null, null),
            updateUserUseCase = scope.get<AuthUpdateUserUseCase>(AuthUpdateUserUseCase::class, null, null),
            customerStatusStore = scope.get<CustomerStatusStore>(CustomerStatusStore::class, null, null),
            saveUserInfoUseCaseAuth = scope.get<UpdateUserUseCase>(UpdateUserUseCase::class, null, null),
            userAccountMapper = scope.get<UserAccountMapper>(UserAccountMapper::class, null, null),
            sessionManager = scope.get<PushSessionListener>(PushSessionListener::class, null, null),
            emarsysHelper = scope.get<FullStoryHelper>(FullStoryHelper::class, null, null),
            getMarketConfigUseCase = scope.get<GetMarketConfigUseCase>(GetMarketConfigUseCase::class, null, null),
            signInMapper = scope.get<SignInMapper>(SignInMapper::class, null, null)
        )
    }
}
