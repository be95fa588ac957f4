/*
 * Supplies a Koin definition building StoreByIdUseCase from ProviderHolder and
 * LocalisationRepository resolved from the scope.
 */
package app.di5

import app.localisation2.LocalisationRepository
import app.localisation2.StoreByIdUseCase
import app.provider.ProviderHolder

internal object TimeslotFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> StoreByIdUseCase {
	/**
	 * The holder comes before the repository here, the reverse of LocalisationFactory's order for
	 * the same two classes.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) =
		StoreByIdUseCase(
			scope.get(ProviderHolder::class, null, null) as ProviderHolder,
			scope.get(LocalisationRepository::class, null, null) as LocalisationRepository
		)
}
