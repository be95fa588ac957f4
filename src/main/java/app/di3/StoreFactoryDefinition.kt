/*
 * Builds a PlaceOrderDtoMapper without any scope lookups, ignores injection parameters and
 * constructs a new instance on each call.
 */
package app.di3

import app.order.payment.PlaceOrderDtoMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StoreFactoryDefinition : Function2<Scope, ParametersHolder, PlaceOrderDtoMapper> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): PlaceOrderDtoMapper = PlaceOrderDtoMapper()
}
