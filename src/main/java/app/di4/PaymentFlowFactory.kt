package app.di4

import app.address.PlaceLocalisationAddressUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentFlowFactory : Function2<Scope, ParametersHolder, PlaceLocalisationAddressUseCase> {
    /**
     * Geocoding and the location repository both come from scope; this factory keeps no state.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PlaceLocalisationAddressUseCase =
        PlaceLocalisationAddressUseCase(
            geocodeUseCase = scope.get(),
            locationRepository = scope.get()
        )
}
