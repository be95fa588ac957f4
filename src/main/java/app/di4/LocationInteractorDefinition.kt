/*
 * Koin definition for LocationInteractor: each call resolves the geocode LocationRepository and
 * AppExecutors from the requesting scope and passes them in that order; parameters supplied with
 * the lookup are ignored.
 */
package app.di4

import executors.AppExecutors
import location.LocationInteractor
import location.geocode.LocationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LocationInteractorDefinition private constructor() : (Scope, ParametersHolder) -> LocationInteractor {
    companion object {
        @JvmField
        val instance = LocationInteractorDefinition()
    }

    override fun invoke(scope: Scope, it: ParametersHolder): LocationInteractor {
        return LocationInteractor(
            scope.get<LocationRepository>(),
            scope.get<AppExecutors>()
        )
    }
}
