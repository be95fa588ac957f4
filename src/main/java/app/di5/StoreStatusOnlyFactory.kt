/*
 * Supplies a Koin definition building DefaultStoreStateResolver from the scope's
 * StoreStatusChecker.
 */
package app.di5

import app.localisation2.DefaultStoreStateResolver
import com.talnenor.universal.domain.model.localisation.StoreStatusChecker

internal object StoreStatusOnlyFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> DefaultStoreStateResolver {
	/**
	 * Unlike every other factory here, it resolves no ProviderHolder; only the checker is looked
	 * up.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) =
		DefaultStoreStateResolver(
			scope.get(StoreStatusChecker::class, null, null) as StoreStatusChecker
		)
}
