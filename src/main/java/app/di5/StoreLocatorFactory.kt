package app.di5

import app.localisation2.LocalisationRepository
import app.localisation2.StoreForCollectionUseCase
import app.provider.ProviderHolder
import com.talnenor.universal.domain.model.localisation.StoreStatusChecker

/**
 * Same three dependencies as StoreSelectionFactory and in the same order, but builds
 * StoreForCollectionUseCase.
 */
internal object StoreLocatorFactory : (fw.a_2, cw.a_2) -> StoreForCollectionUseCase {
	override fun invoke(scope: fw.a_2, parametersHolder: cw.a_2) =
		StoreForCollectionUseCase(
			scope.b(LocalisationRepository::class, null, null) as LocalisationRepository,
			scope.b(StoreStatusChecker::class, null, null) as StoreStatusChecker,
			scope.b(ProviderHolder::class, null, null) as ProviderHolder
		)
}
