/*
 * Supplies a Koin definition building PaymentUseCaseImpl from ProviderHolder and
 * CheckoutStreamProvider, both resolved from the scope by class.
 */
package app.di5

import app.account.PaymentUseCaseImpl
import app.payment.usecase.CheckoutStreamProvider
import app.provider.ProviderHolder

internal object NotificationFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> PaymentUseCaseImpl {
	/**
	 * A missing binding for either class stops the whole construction.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) =
		PaymentUseCaseImpl(
			scope.get(ProviderHolder::class, null, null) as ProviderHolder,
			scope.get(CheckoutStreamProvider::class, null, null) as CheckoutStreamProvider
		)
}
