package app.di5

import app.marketconfig.api.FieldValidators
import app.provider.ProviderHolder
import app.store.MarketConfigStore
import auth.usecase.LoginRepository
import auth.usecase.LoginUseCaseImpl

/**
 * The four arguments follow the LoginUseCaseImpl constructor order; each cast fails at runtime on
 * a mismatch.
 */
internal object OfferFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> LoginUseCaseImpl {
	override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) =
		LoginUseCaseImpl(
			scope.get(LoginRepository::class, null, null) as LoginRepository,
			scope.get(FieldValidators::class, null, null) as FieldValidators,
			scope.get(MarketConfigStore::class, null, null) as MarketConfigStore,
			scope.get(ProviderHolder::class, null, null) as ProviderHolder
		)
}
