package app.di3

import app.order.payment.ReactorOrderRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Named arguments let these be listed in any order, and each type is inferred from the matching
 * ReactorOrderRepositoryImpl parameter. Any unbound type throws when this runs.
 */
object OrderSyncDefinition : Function2<Scope, ParametersHolder, ReactorOrderRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ReactorOrderRepositoryImpl = ReactorOrderRepositoryImpl(
        reactorOrderApi = scope.get(),
        orderMapper = scope.get(),
        orderTimingStore = scope.get(),
        marketConfigStore = scope.get(),
        checkoutStore = scope.get(),
        razorPayRepository = scope.get(),
        paytmPaymentUseCase = scope.get(),
        priceProvider = scope.get(),
        cartStore = scope.get(),
        analyticsTracking = scope.get(),
        orderRequestBuilder = scope.get(),
        userStore = scope.get(),
        userAppInfo = scope.get(),
        authTokenSource = scope.get(),
        branchHelper = scope.get()
    )
}
