package app.di5

import app.home.usecase.HomeConfigUseCase
import app.home.usecase.HomeRepository
import app.provider.ProviderHolder

/**
 * ProviderHolder is passed before HomeRepository, matching the HomeConfigUseCase constructor.
 */
internal object PaymentFactory : (fw.a_2, cw.a_2) -> HomeConfigUseCase {
	override fun invoke(scope: fw.a_2, parametersHolder: cw.a_2) =
		HomeConfigUseCase(
			scope.b(ProviderHolder::class, null, null) as ProviderHolder,
			scope.b(HomeRepository::class, null, null) as HomeRepository
		)
}
