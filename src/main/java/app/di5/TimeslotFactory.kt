package app.di5

import app.localisation2.LocalisationRepository
import app.localisation2.StoreByIdUseCase
import app.provider.ProviderHolder

/**
 * ProviderHolder is passed before LocalisationRepository, matching the StoreByIdUseCase
 * constructor.
 */
internal object TimeslotFactory : (fw.a_2, cw.a_2) -> StoreByIdUseCase {
	override fun invoke(scope: fw.a_2, parametersHolder: cw.a_2) =
		StoreByIdUseCase(
			scope.b(ProviderHolder::class, null, null) as ProviderHolder,
			scope.b(LocalisationRepository::class, null, null) as LocalisationRepository
		)
}
