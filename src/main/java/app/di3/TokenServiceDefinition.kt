/*
 * Creates the OrderHistoryService Retrofit service from the scope's default, unqualified Retrofit
 * instance; injection parameters are ignored.
 */
package app.di3

import app.orderhistory2.OrderHistoryService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.create

object TokenServiceDefinition : Function2<Scope, ParametersHolder, OrderHistoryService> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): OrderHistoryService = scope.get<Retrofit>().create()
}
