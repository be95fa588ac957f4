/*
 * Supplies a Koin definition building ApplyCouponUseCaseImpl from CouponRepository and
 * ProviderHolder resolved from the scope.
 */
package app.di5

import app.provider.ProviderHolder
import reactor.ApplyCouponUseCaseImpl
import reactor.CouponRepository

internal object ThemeFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ApplyCouponUseCaseImpl {
	/**
	 * Repository first, holder second, matching the constructor; a missing binding makes scope.get
	 * throw.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) =
		ApplyCouponUseCaseImpl(
			scope.get(CouponRepository::class, null, null) as CouponRepository,
			scope.get(ProviderHolder::class, null, null) as ProviderHolder
		)
}
