/*
 * Builds OrderHistoryRepositoryImpl for Koin; each of its seven constructor arguments is resolved
 * from the scope by declared type, so every one needs a registered definition.
 */
package app.di3

import app.orderhistory2.OrderHistoryRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CartUseCaseFactory: (Scope, ParametersHolder) -> OrderHistoryRepositoryImpl = { scope, _ ->
    OrderHistoryRepositoryImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
