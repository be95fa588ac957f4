package app.di4

import location.geocode.ForwardGeocodeUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CardTokenFactory : Function2<Scope, ParametersHolder, ForwardGeocodeUseCaseImpl> {
    /**
     * Forward geocoding uses the location repository and the dispatchers, both resolved from scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ForwardGeocodeUseCaseImpl =
        ForwardGeocodeUseCaseImpl(
            dispatcherProvider = scope.get(),
            repository = scope.get()
        )
}
