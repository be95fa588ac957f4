/*
 * Builds OrderDateRepository from one dependency, which Koin resolves from the scope by its
 * declared type.
 */
package app.di3

import data.reactor.localisation.OrderDateRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val OrderRepositoryFactory: (Scope, ParametersHolder) -> OrderDateRepository = { scope, _ ->
    OrderDateRepository(scope.get())
}
