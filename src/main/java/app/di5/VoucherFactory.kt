package app.di5

import appdata.ClearAppDataUseCase
import app.flow.ReadyStateSource
import app.provider.ProviderHolder

/**
 * ProviderHolder comes before ReadyStateSource, matching the ClearAppDataUseCase constructor.
 */
internal object VoucherFactory : (fw.a_2, cw.a_2) -> ClearAppDataUseCase {
	override fun invoke(scope: fw.a_2, parametersHolder: cw.a_2) =
		ClearAppDataUseCase(
			scope.b(ProviderHolder::class, null, null) as ProviderHolder,
			scope.b(ReadyStateSource::class, null, null) as ReadyStateSource
		)
}
