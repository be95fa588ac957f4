/*
 * Creates a PromotionApi with Retrofit's reified create(), resolving the Retrofit under the same
 * config-service qualifier that FeatureConfigApi uses.
 */
package app.di3

import app.config3.PromotionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.create

val ConfigServiceApiSingleton: (Scope, ParametersHolder) -> PromotionApi = { it, _ ->
    it.get<Retrofit>(named("name_retrofit_for_config_service")).create()
}
