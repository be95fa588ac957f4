package app.di5

import app.localisation2.LocalisationRepository
import app.provider.ProviderHolder
import com.talnenor.universal.domain.model.localisation.StoreStatusChecker
import com.talnenor.universal.domain.reactor.localisation.GetStoreUseCase

/**
 * Three dependencies are passed positionally in constructor order. Any resolved value of the wrong
 * type fails at its cast.
 */
internal object StoreStatusFactory : (fw.a_2, cw.a_2) -> GetStoreUseCase {
	override fun invoke(scope: fw.a_2, parametersHolder: cw.a_2) =
		GetStoreUseCase(
			scope.b(LocalisationRepository::class, null, null) as LocalisationRepository,
			scope.b(StoreStatusChecker::class, null, null) as StoreStatusChecker,
			scope.b(ProviderHolder::class, null, null) as ProviderHolder
		)
}
