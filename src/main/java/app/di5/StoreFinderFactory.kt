package app.di5

import app.provider.ProviderHolder
import auth2.UserRepository
import usecase.TransactionDetailUseCase

/**
 * Passes ProviderHolder first and UserRepository second, matching the TransactionDetailUseCase
 * constructor.
 */
internal object StoreFinderFactory : (fw.a_2, cw.a_2) -> TransactionDetailUseCase {
	override fun invoke(scope: fw.a_2, parametersHolder: cw.a_2) =
		TransactionDetailUseCase(
			scope.b(ProviderHolder::class, null, null) as ProviderHolder,
			scope.b(UserRepository::class, null, null) as UserRepository
		)
}
