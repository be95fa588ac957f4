/*
 * Supplies a Koin definition building StoreAvailabilityUseCase from LocalisationRepository and
 * ProviderHolder resolved from the scope.
 */
package app.di5

import app.localisation2.LocalisationRepository
import app.localisation2.StoreAvailabilityUseCase
import app.provider.ProviderHolder

internal object LocalisationFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> StoreAvailabilityUseCase {
	/**
	 * Both lookups are unqualified and run each time this definition is invoked.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) =
		StoreAvailabilityUseCase(
			scope.get(LocalisationRepository::class, null, null) as LocalisationRepository,
			scope.get(ProviderHolder::class, null, null) as ProviderHolder
		)
}
