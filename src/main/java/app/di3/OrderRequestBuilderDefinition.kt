/*
 * Builds an OrderRequestBuilderImpl around a DeliveryAddressMapper resolved by that type from the
 * scope, so a definition bound to DeliveryAddressMapper must exist whenever this runs.
 */
package app.di3

import com.talnenor.universal.data.reactor.order.request.DeliveryAddressMapper
import com.talnenor.universal.data.reactor.order.request.OrderRequestBuilderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OrderRequestBuilderDefinition : Function2<Scope, ParametersHolder, OrderRequestBuilderImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): OrderRequestBuilderImpl = OrderRequestBuilderImpl(
        scope.get<DeliveryAddressMapper>()
    )
}
