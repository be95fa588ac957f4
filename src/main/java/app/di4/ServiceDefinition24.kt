/*
 * Koin definition that builds a GeocodeRepositoryImpl from a ReverseGeocodeMapper and
 * geocode.GeocodeService, which is imported as GeocodeDataSource. That type is not the
 * location.GeocodeService that ServiceDefinition3 creates.
 */
package app.di4

import geocode.GeocodeService as GeocodeDataSource
import geocode.GeocodeRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.location3.ReverseGeocodeMapper

object ServiceDefinition24 : (Scope, ParametersHolder) -> GeocodeRepositoryImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): GeocodeRepositoryImpl {
        val bind = GeocodeRepositoryImpl(scope.get<GeocodeDataSource>(), scope.get<ReverseGeocodeMapper>())
        return bind
    }
}
