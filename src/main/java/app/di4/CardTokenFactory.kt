package app.di4

import location.geocode.ForwardGeocodeUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CardTokenFactory : Function2<Scope, ParametersHolder, ForwardGeocodeUseCaseImpl> {
    /**
     * Forward geocoding uses remote config and the location repository, both resolved from scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ForwardGeocodeUseCaseImpl =
        ForwardGeocodeUseCaseImpl(
            remoteConfigService = scope.get(),
            locationRepository = scope.get()
        )
}
