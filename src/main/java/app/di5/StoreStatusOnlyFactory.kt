package app.di5

import app.localisation2.DefaultStoreStateResolver
import com.talnenor.universal.domain.model.localisation.StoreStatusChecker

/**
 * Needs only StoreStatusChecker and takes no ProviderHolder, unlike the other factories.
 */
internal object StoreStatusOnlyFactory : (fw.a_2, cw.a_2) -> DefaultStoreStateResolver {
	override fun invoke(scope: fw.a_2, parametersHolder: cw.a_2) =
		DefaultStoreStateResolver(
			scope.b(StoreStatusChecker::class, null, null) as StoreStatusChecker
		)
}
