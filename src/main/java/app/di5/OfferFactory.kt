package app.di5

import app.marketconfig.api.FieldValidators
import app.provider.ProviderHolder
import auth.usecase.LoginRepository
import auth.usecase.LoginUseCaseImpl

/**
 * The three arguments follow the LoginUseCaseImpl constructor order; each cast fails at runtime on
 * a mismatch.
 */
internal object OfferFactory : (fw.a_2, cw.a_2) -> LoginUseCaseImpl {
	override fun invoke(scope: fw.a_2, parametersHolder: cw.a_2) =
		LoginUseCaseImpl(
			scope.b(LoginRepository::class, null, null) as LoginRepository,
			scope.b(FieldValidators::class, null, null) as FieldValidators,
			scope.b(ProviderHolder::class, null, null) as ProviderHolder
		)
}
