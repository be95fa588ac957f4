/*
 * Builds UserRepositoryImpl for Koin, resolving all seven constructor arguments from the scope by
 * type; any missing definition makes Koin throw at creation.
 */
package app.di3

import account2.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CustomerRepositoryFactory: (Scope, ParametersHolder) -> UserRepositoryImpl = { scope, _ ->
    UserRepositoryImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
