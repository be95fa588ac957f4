/*
 * Builds UserMapperImpl for Koin, resolving each of its two constructor arguments from the scope
 * by declared parameter type.
 */
package app.di3

import account2.UserMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AccountUseCaseFactory: (Scope, ParametersHolder) -> UserMapperImpl = { scope, _ ->
    UserMapperImpl(
        scope.get(),
        scope.get(),
    )
}
