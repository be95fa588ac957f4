/*
 * Builds ReactorLocalisationRepositoryImpl for Koin, resolving its six constructor arguments from
 * the scope by declared type; any missing definition makes Koin throw.
 */
package app.di3

import data.reactor.localisation.ReactorLocalisationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val OrderRepositoryImplFactory: (Scope, ParametersHolder) -> ReactorLocalisationRepositoryImpl = { scope, _ ->
    ReactorLocalisationRepositoryImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
