package app.di5

import app.provider.ProviderHolder
import auth.usecase.AccountRepository
import auth.usecase.ForgotPasswordUseCaseImpl

/**
 * Builds ForgotPasswordUseCaseImpl from AccountRepository, then ProviderHolder.
 */
internal object ProductListFactory : (fw.a_2, cw.a_2) -> ForgotPasswordUseCaseImpl {
	override fun invoke(scope: fw.a_2, parametersHolder: cw.a_2) =
		ForgotPasswordUseCaseImpl(
			scope.b(AccountRepository::class, null, null) as AccountRepository,
			scope.b(ProviderHolder::class, null, null) as ProviderHolder
		)
}
