package app.di5

import app.account.PasswordUseCaseImpl
import app.provider.ProviderHolder
import auth.usecase.AccountRepository

internal object ProductStockFactory : (fw.a_2, cw.a_2) -> PasswordUseCaseImpl {
	/**
	 * A cast fails at runtime if scope resolves a different type.
	 */
	override fun invoke(scope: fw.a_2, parametersHolder: cw.a_2): PasswordUseCaseImpl {
		// Dependencies are resolved in this order before construction
		val providerHolder = scope.b(ProviderHolder::class, null, null) as ProviderHolder
		val accountRepository = scope.b(AccountRepository::class, null, null) as AccountRepository
		// accountRepository is passed first, although providerHolder is resolved first; the
		// constructor order decides.
		return PasswordUseCaseImpl(
			accountRepository,
			providerHolder
		)
	}
}
