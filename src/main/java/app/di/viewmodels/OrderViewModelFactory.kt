/*
 * Builds the app.login2 LoginViewModel used for the one-time-password flow, resolving eleven
 * dependencies from the Koin scope and ignoring params. StoreViewModelFactory builds a different
 * class with the same simple name from the login2 package. The two factories resolve several of
 * the same types, including LoginAnalytics, CustomerStatusStore, PushSessionListener,
 * FullStoryHelper, ValidateUserInputUseCase and both UpdateUserUseCase classes.
 */
package app.di.viewmodels

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.login2.LoginViewModel
import account.usecase.ValidateUserInputUseCase
import account.usecase.VerifyOtpUseCase
import account.usecase.UpdateUserUseCase
import auth2.UpdateUserUseCase as AuthUpdateUserUseCase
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
     * Two classes named UpdateUserUseCase are in play. The account one goes to getUserUseCase, and
     * the auth2 one, imported as AuthUpdateUserUseCase, goes to updateCheckoutCustomerUseCase.
     * Other argument names also differ from their types: sendOtpUserUseCase takes
     * ValidateUserInputUseCase, addLoyaltyPointToCartUseCase takes CartFlagUseCase and
     * authenticationOtpUiMapper takes ErrorMapper.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LoginViewModel {
        // The type passed to get decides the injection.
        return LoginViewModel(
            sendOtpUserUseCase = scope.get<ValidateUserInputUseCase>(ValidateUserInputUseCase::class, null, null),
            verifyOtpUserUseCase = scope.get<VerifyOtpUseCase>(VerifyOtpUseCase::class, null, null),
            getUserUseCase = scope.get<UpdateUserUseCase>(UpdateUserUseCase::class, null, null),
            updateCheckoutCustomerUseCase = scope.get<AuthUpdateUserUseCase>(AuthUpdateUserUseCase::class, null, null),
            analytic = scope.get<LoginAnalytics>(LoginAnalytics::class, null, null),
            customerStatusManager = scope.get<CustomerStatusStore>(CustomerStatusStore::class, null, null),
            verifyClearLoginSessionIfNeedUseCase = scope.get<ClearSessionUseCase>(ClearSessionUseCase::class, null, null),
            emarsysNotificationHelper = scope.get<PushSessionListener>(PushSessionListener::class, null, null),
            fullStoryHelper = scope.get<FullStoryHelper>(FullStoryHelper::class, null, null),
            addLoyaltyPointToCartUseCase = scope.get<CartFlagUseCase>(CartFlagUseCase::class, null, null),
            authenticationOtpUiMapper = scope.get<ErrorMapper>(ErrorMapper::class, null, null)
        )
    }
}
