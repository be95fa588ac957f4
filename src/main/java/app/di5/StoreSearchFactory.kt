package app.di5

import app.provider.ProviderHolder
import auth2.UserRepository
import usecase.PaymentHistoryUseCase

/**
 * ProviderHolder comes first and UserRepository second, matching the PaymentHistoryUseCase
 * constructor.
 */
internal object StoreSearchFactory : (fw.a_2, cw.a_2) -> PaymentHistoryUseCase {
	override fun invoke(scope: fw.a_2, parametersHolder: cw.a_2) =
		PaymentHistoryUseCase(
			scope.b(ProviderHolder::class, null, null) as ProviderHolder,
			scope.b(UserRepository::class, null, null) as UserRepository
		)
}
