/*
 * Builds LoyaltyRepositoryImpl for Koin, resolving all six constructor arguments from the scope by
 * their declared types; unmatched types make creation fail.
 */
package app.di3

import app.loyalty3.LoyaltyRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PaymentUseCaseFactory: (Scope, ParametersHolder) -> LoyaltyRepositoryImpl = { scope, _ ->
    LoyaltyRepositoryImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
