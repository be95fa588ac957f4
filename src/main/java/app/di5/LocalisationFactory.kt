package app.di5

import app.localisation2.LocalisationRepository
import app.localisation2.StoreAvailabilityUseCase
import app.provider.ProviderHolder

/**
 * Builds StoreAvailabilityUseCase from LocalisationRepository and ProviderHolder, in constructor
 * order.
 */
internal object LocalisationFactory : (fw.a_2, cw.a_2) -> StoreAvailabilityUseCase {
	override fun invoke(scope: fw.a_2, parametersHolder: cw.a_2) =
		StoreAvailabilityUseCase(
			scope.b(LocalisationRepository::class, null, null) as LocalisationRepository,
			scope.b(ProviderHolder::class, null, null) as ProviderHolder
		)
}
