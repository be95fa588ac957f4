package app.di5

import app.account.PaymentUseCaseImpl
import app.payment.usecase.CheckoutStreamProvider
import app.provider.ProviderHolder

/**
 * Builds PaymentUseCaseImpl; a cast fails if scope resolves another type.
 */
internal object NotificationFactory : (fw.a_2, cw.a_2) -> PaymentUseCaseImpl {
	override fun invoke(scope: fw.a_2, parametersHolder: cw.a_2) =
		PaymentUseCaseImpl(
			scope.b(ProviderHolder::class, null, null) as ProviderHolder,
			scope.b(CheckoutStreamProvider::class, null, null) as CheckoutStreamProvider
		)
}
