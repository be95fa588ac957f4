/*
 * Supplies a Koin definition building ForgotPasswordUseCaseImpl from AccountRepository and
 * ProviderHolder resolved from the scope.
 */
package app.di5

import app.provider.ProviderHolder
import auth.usecase.AccountRepository
import auth.usecase.ForgotPasswordUseCaseImpl

internal object ProductListFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ForgotPasswordUseCaseImpl {
	/**
	 * Each lookup is by class with no qualifier, and each cast fails at runtime on a type
	 * mismatch.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) =
		ForgotPasswordUseCaseImpl(
			scope.get(AccountRepository::class, null, null) as AccountRepository,
			scope.get(ProviderHolder::class, null, null) as ProviderHolder
		)
}
