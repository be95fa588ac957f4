/*
 * Koin definition that turns the Retrofit instance in the scope into a LocalisationService
 * implementation.
 */
package app.di3

import data.reactor.localisation.LocalisationService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object LocalisationServiceFactory : Lambda<LocalisationService>(2), Function2<Scope, ParametersHolder, LocalisationService> {
    /**
     * Retrofit.create builds a proxy from the interface's annotations, so the base URL and
     * converters come from whichever Retrofit the scope supplies.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocalisationService =
        scope.get<Retrofit>().create(LocalisationService::class.java)
}
