/*
 * Supplies a Koin definition building StoreForCollectionUseCase from LocalisationRepository,
 * StoreStatusChecker and ProviderHolder.
 */
package app.di5

import app.localisation2.LocalisationRepository
import app.localisation2.StoreForCollectionUseCase
import app.provider.ProviderHolder
import com.talnenor.universal.domain.model.localisation.StoreStatusChecker

internal object StoreLocatorFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> StoreForCollectionUseCase {
	/**
	 * StoreSelectionFactory and StoreStatusFactory resolve these three classes in the same order.
	 * Every lookup is unqualified, so each uses the default binding.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) =
		StoreForCollectionUseCase(
			scope.get(LocalisationRepository::class, null, null) as LocalisationRepository,
			scope.get(StoreStatusChecker::class, null, null) as StoreStatusChecker,
			scope.get(ProviderHolder::class, null, null) as ProviderHolder
		)
}
