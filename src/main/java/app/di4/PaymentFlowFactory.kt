package app.di4

import app.address.PlaceLocalisationAddressUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentFlowFactory : Function2<Scope, ParametersHolder, PlaceLocalisationAddressUseCase> {
    /**
     * The place repository and the dispatchers both come from scope; this factory keeps no state.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PlaceLocalisationAddressUseCase =
        PlaceLocalisationAddressUseCase(
            placeRepository = scope.get(),
            dispatcherProvider = scope.get()
        )
}
