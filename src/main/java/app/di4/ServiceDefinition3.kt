/*
 * Koin definition that asks the scope's Retrofit instance to create an implementation of
 * location.GeocodeService; Retrofit accepts only interfaces here.
 */
package app.di4

import location.GeocodeService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ServiceDefinition3 : (Scope, ParametersHolder) -> GeocodeService {
    override fun invoke(scope: Scope, params: ParametersHolder): GeocodeService {
        val bind = scope.get<Retrofit>().create(GeocodeService::class.java)
        return bind
    }
}
