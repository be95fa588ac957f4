/*
 * Supplies a Koin definition building PaymentHistoryUseCase from ProviderHolder and the auth2
 * UserRepository.
 */
package app.di5

import app.provider.ProviderHolder
import auth2.UserRepository
import usecase.PaymentHistoryUseCase

internal object StoreSearchFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> PaymentHistoryUseCase {
	/**
	 * Holder first, repository second, matching the constructor; each cast fails on a type
	 * mismatch.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) =
		PaymentHistoryUseCase(
			scope.get(ProviderHolder::class, null, null) as ProviderHolder,
			scope.get(UserRepository::class, null, null) as UserRepository
		)
}
