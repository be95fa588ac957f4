/*
 * Builds HomeConfigMapperImpl for Koin, with each of its three constructor arguments resolved from
 * the scope by declared type.
 */
package app.di3

import app.reactor.promotion.HomeConfigMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CartPresenterFactory: (Scope, ParametersHolder) -> HomeConfigMapperImpl =
    { scope, _ ->
        HomeConfigMapperImpl(
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
