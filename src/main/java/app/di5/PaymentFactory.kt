/*
 * Supplies a Koin definition building HomeConfigUseCase from ProviderHolder and HomeRepository
 * resolved from the scope.
 */
package app.di5

import app.home.usecase.HomeConfigUseCase
import app.home.usecase.HomeRepository
import app.provider.ProviderHolder

internal object PaymentFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> HomeConfigUseCase {
	/**
	 * ProviderHolder is the first constructor argument here, before the repository.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) =
		HomeConfigUseCase(
			scope.get(ProviderHolder::class, null, null) as ProviderHolder,
			scope.get(HomeRepository::class, null, null) as HomeRepository
		)
}
