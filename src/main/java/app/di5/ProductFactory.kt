/*
 * Supplies a Koin definition building ChangePasswordUseCaseImpl from AccountRepository and
 * ProviderHolder resolved from the scope.
 */
package app.di5

import app.provider.ProviderHolder
import auth.usecase.AccountRepository
import auth.usecase.ChangePasswordUseCaseImpl

internal object ProductFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ChangePasswordUseCaseImpl {
	/**
	 * Repository first and holder second, matching the constructor; ProductListFactory resolves
	 * the same pair.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) =
		ChangePasswordUseCaseImpl(
			scope.get(AccountRepository::class, null, null) as AccountRepository,
			scope.get(ProviderHolder::class, null, null) as ProviderHolder
		)
}
