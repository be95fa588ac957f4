/*
 * Builds a ReactorOrderRepositoryImpl from fifteen dependencies resolved from the Koin scope. They
 * include the order service and mapper, the disposition, market config, checkout and user
 * managers, three payment-gateway services, cart summary storage, analytics, the request builder,
 * header and token providers, and a branch helper. Each untyped get() takes its type from the
 * named constructor parameter it fills.
 */
package app.di3

import app.order.payment.ReactorOrderRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OrderSyncDefinition : Function2<Scope, ParametersHolder, ReactorOrderRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ReactorOrderRepositoryImpl = ReactorOrderRepositoryImpl(
        reactorOrderService = scope.get(),
        orderMapper = scope.get(),
        dispositionManager = scope.get(),
        marketConfigManager = scope.get(),
        checkoutManager = scope.get(),
        razorPayService = scope.get(),
        paytmService = scope.get(),
        webPayService = scope.get(),
        cartSummaryStorage = scope.get(),
        analyticInteractor = scope.get(),
        orderRequestBuilder = scope.get(),
        userManager = scope.get(),
        headerProvider = scope.get(),
        userTokenManager = scope.get(),
        branchHelper = scope.get()
    )
}
