/*
 * Koin definition that builds a GeocodeServiceImpl from a HeaderProvider, a MarketConfigStore and
 * a location.GeocodeService, the same type ServiceDefinition3 creates through Retrofit.
 */
package app.di4

import location.GeocodeService
import location.GeocodeServiceImpl
import location.HeaderProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.store.MarketConfigStore

object ServiceDefinition8 : (Scope, ParametersHolder) -> GeocodeServiceImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): GeocodeServiceImpl {
        val bind = GeocodeServiceImpl(scope.get<GeocodeService>(), scope.get<HeaderProvider>(), scope.get<MarketConfigStore>())
        return bind
    }
}
