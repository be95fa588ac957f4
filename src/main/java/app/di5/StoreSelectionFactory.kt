/*
 * Supplies a Koin definition building CollectionStoreNearbyUseCase from LocalisationRepository,
 * StoreStatusChecker and ProviderHolder looked up in the scope.
 */
package app.di5

import app.localisation2.CollectionStoreNearbyUseCase
import app.localisation2.LocalisationRepository
import app.provider.ProviderHolder
import com.talnenor.universal.domain.model.localisation.StoreStatusChecker

internal object StoreSelectionFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> CollectionStoreNearbyUseCase {
	/**
	 * Lookups are by class only. If any of the three classes has no binding in the scope,
	 * scope.get throws and no use case is built.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) =
		CollectionStoreNearbyUseCase(
			scope.get(LocalisationRepository::class, null, null) as LocalisationRepository,
			scope.get(StoreStatusChecker::class, null, null) as StoreStatusChecker,
			scope.get(ProviderHolder::class, null, null) as ProviderHolder
		)
}
