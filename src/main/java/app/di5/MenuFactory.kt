package app.di5

import app.provider.ProviderHolder
import app.reactor.cart.ReactorCartRepository
import app.reactor.cart.ReactorGetCartDealsUseCase

/**
 * Builds ReactorGetCartDealsUseCase; the repository comes first and ProviderHolder second.
 */
internal object MenuFactory : (fw.a_2, cw.a_2) -> ReactorGetCartDealsUseCase {
	override fun invoke(scope: fw.a_2, parametersHolder: cw.a_2) =
		ReactorGetCartDealsUseCase(
			scope.b(ReactorCartRepository::class, null, null) as ReactorCartRepository,
			scope.b(ProviderHolder::class, null, null) as ProviderHolder
		)
}
