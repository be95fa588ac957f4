package app.di5

import app.localisation2.CollectionStoreNearbyUseCase
import app.localisation2.LocalisationRepository
import app.provider.ProviderHolder
import com.talnenor.universal.domain.model.localisation.StoreStatusChecker

/**
 * Same dependencies as StoreStatusFactory and in the same order, but builds
 * CollectionStoreNearbyUseCase. Casts fail on a mismatched type.
 */
internal object StoreSelectionFactory : (fw.a_2, cw.a_2) -> CollectionStoreNearbyUseCase {
	override fun invoke(scope: fw.a_2, parametersHolder: cw.a_2) =
		CollectionStoreNearbyUseCase(
			scope.b(LocalisationRepository::class, null, null) as LocalisationRepository,
			scope.b(StoreStatusChecker::class, null, null) as StoreStatusChecker,
			scope.b(ProviderHolder::class, null, null) as ProviderHolder
		)
}
