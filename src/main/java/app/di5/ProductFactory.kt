package app.di5

import app.provider.ProviderHolder
import auth.usecase.AccountRepository
import auth.usecase.ChangePasswordUseCaseImpl

/**
 * Builds ChangePasswordUseCaseImpl from AccountRepository, then ProviderHolder.
 */
internal object ProductFactory : (fw.a_2, cw.a_2) -> ChangePasswordUseCaseImpl {
	override fun invoke(scope: fw.a_2, parametersHolder: cw.a_2) =
		ChangePasswordUseCaseImpl(
			scope.b(AccountRepository::class, null, null) as AccountRepository,
			scope.b(ProviderHolder::class, null, null) as ProviderHolder
		)
}
