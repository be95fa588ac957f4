/*
 * Supplies a Koin definition building GetStoreUseCase from LocalisationRepository,
 * StoreStatusChecker and ProviderHolder resolved from the scope.
 */
package app.di5

import app.localisation2.LocalisationRepository
import app.provider.ProviderHolder
import com.talnenor.universal.domain.model.localisation.StoreStatusChecker
import com.talnenor.universal.domain.reactor.localisation.GetStoreUseCase

internal object StoreStatusFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> GetStoreUseCase {
	/**
	 * Uses the same three lookups in the same order as StoreLocatorFactory and
	 * StoreSelectionFactory; keep them in step with GetStoreUseCase's constructor.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) =
		GetStoreUseCase(
			scope.get(LocalisationRepository::class, null, null) as LocalisationRepository,
			scope.get(StoreStatusChecker::class, null, null) as StoreStatusChecker,
			scope.get(ProviderHolder::class, null, null) as ProviderHolder
		)
}
