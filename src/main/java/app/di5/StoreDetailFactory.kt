package app.di5

import app.localisation2.LocalisationRepository
import app.localisation2.StoreStatusUseCase
import app.provider.ProviderHolder
import app.ixrolio.IxroLioRepository
import app.store.OrderTimingStore
import com.talnenor.universal.domain.model.localisation.StoreStatusChecker

/**
 * Five dependencies are passed positionally in constructor order. Each cast fails at runtime if
 * scope yields a different type.
 */
internal object StoreDetailFactory : (fw.a_2, cw.a_2) -> StoreStatusUseCase {
	override fun invoke(scope: fw.a_2, parametersHolder: cw.a_2) =
		StoreStatusUseCase(
			scope.b(LocalisationRepository::class, null, null) as LocalisationRepository,
			scope.b(StoreStatusChecker::class, null, null) as StoreStatusChecker,
			scope.b(OrderTimingStore::class, null, null) as OrderTimingStore,
			scope.b(IxroLioRepository::class, null, null) as IxroLioRepository,
			scope.b(ProviderHolder::class, null, null) as ProviderHolder
		)
}
