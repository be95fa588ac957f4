package app.di5

import app.config4.ConfigRepository
import app.config4.ReactorFlagUseCase
import app.provider.ProviderHolder

/**
 * Builds ReactorFlagUseCase from ConfigRepository, then ProviderHolder.
 */
internal object BasketItemFactory : (fw.a_2, cw.a_2) -> ReactorFlagUseCase {
	override fun invoke(scope: fw.a_2, parametersHolder: cw.a_2) =
		ReactorFlagUseCase(
			scope.b(ConfigRepository::class, null, null) as ConfigRepository,
			scope.b(ProviderHolder::class, null, null) as ProviderHolder
		)
}
