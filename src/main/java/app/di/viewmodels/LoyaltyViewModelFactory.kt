package app.di.viewmodels

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.home.bottomnav.BottomNavViewModel
import app.home.bottomnav.BottomNavItemMapper
import navigation.BottomNavUseCase
import account.usecase.DeleteAccountUseCase
import cart.usecase.CartQueryUseCase

/**
 * Factory object for BottomNavViewModel
 */
object LoyaltyViewModelFactory : (Scope, ParametersHolder) -> BottomNavViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): BottomNavViewModel {
        // Names and types cross over, for example getAccountIdUseCase receives
        // DeleteAccountUseCase and getBrazeFeedCardsUseCase receives CartQueryUseCase. Changing a
        // type here changes what is injected.
        return BottomNavViewModel(
            bottomNavUseCase = scope.get<BottomNavItemMapper>(BottomNavItemMapper::class, null, null),
            getBottomNavItemsUseCase = scope.get<BottomNavUseCase>(BottomNavUseCase::class, null, null),
            getAccountIdUseCase = scope.get<DeleteAccountUseCase>(DeleteAccountUseCase::class, null, null),
            getBrazeFeedCardsUseCase = scope.get<CartQueryUseCase>(CartQueryUseCase::class, null, null)
        )
    }
}
