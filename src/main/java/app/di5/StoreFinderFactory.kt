/*
 * Supplies a Koin definition building TransactionDetailUseCase from ProviderHolder and the auth2
 * UserRepository.
 */
package app.di5

import app.provider.ProviderHolder
import auth2.UserRepository
import usecase.TransactionDetailUseCase

internal object StoreFinderFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> TransactionDetailUseCase {
	/**
	 * StoreSearchFactory resolves the same pair in the same order for PaymentHistoryUseCase.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) =
		TransactionDetailUseCase(
			scope.get(ProviderHolder::class, null, null) as ProviderHolder,
			scope.get(UserRepository::class, null, null) as UserRepository
		)
}
