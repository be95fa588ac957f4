/*
 * Supplies a Koin definition building ClearAppDataUseCase from ProviderHolder and ReadyStateSource
 * resolved from the scope.
 */
package app.di5

import appdata.ClearAppDataUseCase
import app.flow.ReadyStateSource
import app.provider.ProviderHolder

internal object VoucherFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ClearAppDataUseCase {
	/**
	 * Each lookup is unqualified, so the default binding of each class is used.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) =
		ClearAppDataUseCase(
			scope.get(ProviderHolder::class, null, null) as ProviderHolder,
			scope.get(ReadyStateSource::class, null, null) as ReadyStateSource
		)
}
