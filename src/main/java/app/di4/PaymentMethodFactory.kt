/*
 * Builds a PlaceAddressDetailUseCase from the place and geocode repositories plus the dispatcher
 * provider, all three resolved by type from the Koin scope.
 */
package app.di4

import app.address.PlaceAddressDetailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentMethodFactory : Function2<Scope, ParametersHolder, PlaceAddressDetailUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): PlaceAddressDetailUseCase =
        PlaceAddressDetailUseCase(
            placeRepository = scope.get(),
            geocodeRepository = scope.get(),
            dispatcherProvider = scope.get()
        )
}
