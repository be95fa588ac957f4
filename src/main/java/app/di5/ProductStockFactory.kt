/*
 * Supplies a Koin definition building PasswordUseCaseImpl from ProviderHolder and
 * AccountRepository resolved from the scope.
 */
package app.di5

import app.account.PasswordUseCaseImpl
import app.provider.ProviderHolder
import auth.usecase.AccountRepository

internal object ProductStockFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> PasswordUseCaseImpl {
	override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): PasswordUseCaseImpl {
		// Dependencies are resolved in this order before construction
		val providerHolder = scope.get(ProviderHolder::class, null, null) as ProviderHolder
		val accountRepository = scope.get(AccountRepository::class, null, null) as AccountRepository
		// The holder is resolved first but passed second, because the constructor takes the
		// repository first. Swapping the two arguments would not compile.
		return PasswordUseCaseImpl(
			accountRepository,
			providerHolder
		)
	}
}
