/*
 * Supplies a Koin definition building StoreStatusUseCase from five scope lookups:
 * LocalisationRepository, StoreStatusChecker, OrderTimingStore, IxroLioRepository and
 * ProviderHolder.
 */
package app.di5

import app.localisation2.LocalisationRepository
import app.localisation2.StoreStatusUseCase
import app.provider.ProviderHolder
import app.ixrolio.IxroLioRepository
import app.store.OrderTimingStore
import com.talnenor.universal.domain.model.localisation.StoreStatusChecker

internal object StoreDetailFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> StoreStatusUseCase {
	/**
	 * Arguments follow the constructor order. This is the only factory here that resolves
	 * IxroLioRepository, and a missing binding for any of the five classes stops construction.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) =
		StoreStatusUseCase(
			scope.get(LocalisationRepository::class, null, null) as LocalisationRepository,
			scope.get(StoreStatusChecker::class, null, null) as StoreStatusChecker,
			scope.get(OrderTimingStore::class, null, null) as OrderTimingStore,
			scope.get(IxroLioRepository::class, null, null) as IxroLioRepository,
			scope.get(ProviderHolder::class, null, null) as ProviderHolder
		)
}
