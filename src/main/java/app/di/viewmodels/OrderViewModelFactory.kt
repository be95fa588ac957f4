package app.di.viewmodels

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.login2.LoginViewModel
import account.usecase.ValidateUserInputUseCase
import account.usecase.VerifyOtpUseCase
import domain.user.UpdateUserUseCase
import auth.AuthUpdateUserUseCase
import app.login2.LoginAnalytics
import app.store.CustomerStatusStore
import account.usecase.ClearSessionUseCase
import velbelia.PushSessionListener
import analytics.fullstory.FullStoryHelper
import cart.usecase.CartFlagUseCase
import app.login2.ErrorMapper

/**
 * Factory object for LoginViewModel
 */
object OrderViewModelFactory : (Scope, ParametersHolder) -> LoginViewModel {
    /**
     * Params is unused, and all eleven arguments are resolved from the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LoginViewModel {
        // The type passed to get decides the injection, and it often differs from the argument
        // name. For example, eventsHandler receives ClearSessionUseCase and emarsysHelper receives
        // FullStoryHelper.
        return LoginViewModel(
            verifyPhoneNumberUseCase = scope.get<ValidateUserInputUseCase>(ValidateUserInputUseCase::class, null, null),
            validateOtpUseCase = scope.get<VerifyOtpUseCase>(VerifyOtpUseCase::class, null, null),
            saveUserInfoUseCase = scope.get<UpdateUserUseCase>(UpdateUserUseCase::class, null, null),
            updateUserUseCase = scope.get<AuthUpdateUserUseCase>(AuthUpdateUserUseCase::class, null, null),
            analyticsHandler = scope.get<LoginAnalytics>(LoginAnalytics::class, null, null),
            customerStatusStore = scope.get<CustomerStatusStore>(CustomerStatusStore::class, null, null),
            eventsHandler = scope.get<ClearSessionUseCase>(ClearSessionUseCase::class, null, null),
            sessionManager = scope.get<PushSessionListener>(PushSessionListener::class, null, null),
            emarsysHelper = scope.get<FullStoryHelper>(FullStoryHelper::class, null, null),
            cartQueryUseCase = scope.get<CartFlagUseCase>(CartFlagUseCase::class, null, null),
            errorMapper = scope.get<ErrorMapper>(ErrorMapper::class, null, null)
        )
    }
}
