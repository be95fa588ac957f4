package app.di5

import app.provider.ProviderHolder
import reactor.ApplyCouponUseCaseImpl
import reactor.CouponRepository

/**
 * Builds ApplyCouponUseCaseImpl from CouponRepository, then ProviderHolder.
 */
internal object ThemeFactory : (fw.a_2, cw.a_2) -> ApplyCouponUseCaseImpl {
	override fun invoke(scope: fw.a_2, parametersHolder: cw.a_2) =
		ApplyCouponUseCaseImpl(
			scope.b(CouponRepository::class, null, null) as CouponRepository,
			scope.b(ProviderHolder::class, null, null) as ProviderHolder
		)
}
