/*
 * Creates the ImageResourceApi Retrofit service from the Retrofit instance registered under the
 * name_retrofit_for_config_service qualifier rather than the default unqualified Retrofit that
 * several other API definitions here use.
 */
package app.di3

import app.config3.ImageResourceApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.create

object ConfigApiDefinition : Function2<Scope, ParametersHolder, ImageResourceApi> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ImageResourceApi = (scope.get<Retrofit>(named("name_retrofit_for_config_service"))).create()
}
