/*
 * Creates a FeatureConfigApi through Retrofit's reified create(), using the Retrofit registered
 * under the config-service qualifier rather than the default one.
 */
package app.di3

import app.config3.FeatureConfigApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.create

val ConfigApiSingleton: (Scope, ParametersHolder) -> FeatureConfigApi = { it, _ ->
    it.get<Retrofit>(named("name_retrofit_for_config_service")).create()
}
