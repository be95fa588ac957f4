/*
 * Builds a GetLocationUseCase from the location repository and dispatcher provider, both resolved
 * by their parameter types from the Koin scope.
 */
package app.di4

import app.location2.GetLocationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReceiptMapperFactory : Function2<Scope, ParametersHolder, GetLocationUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetLocationUseCase =
        GetLocationUseCase(
            locationRepository = scope.get(),
            dispatcherProvider = scope.get()
        )
}
