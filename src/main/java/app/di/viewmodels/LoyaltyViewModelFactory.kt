/*
 * Builds a BottomNavViewModel from four Koin scope lookups and ignores params. The object is
 * internal, so only code in its own module can register it.
 */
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
internal object LoyaltyViewModelFactory : (Scope, ParametersHolder) -> BottomNavViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): BottomNavViewModel {
        // Two arguments receive types that differ from their names:
        // clearUserDataIfTokenIsExpiredUseCase is filled with DeleteAccountUseCase, and
        // refreshCartUseCase is filled with CartQueryUseCase.
        return BottomNavViewModel(
            bottomNavItemUiMapper = scope.get<BottomNavItemMapper>(BottomNavItemMapper::class, null, null),
            getBottomNavItemUseCase = scope.get<BottomNavUseCase>(BottomNavUseCase::class, null, null),
            clearUserDataIfTokenIsExpiredUseCase = scope.get<DeleteAccountUseCase>(DeleteAccountUseCase::class, null, null),
            refreshCartUseCase = scope.get<CartQueryUseCase>(CartQueryUseCase::class, null, null)
        )
    }
}
