/*
 * Builds a FullDeliveryAddressMapper without any scope lookups; injection parameters are ignored
 * and each call constructs a new instance.
 */
package app.di3

import com.talnenor.universal.data.reactor.order.request.FullDeliveryAddressMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OrderRequestFactoryDefinition : Function2<Scope, ParametersHolder, FullDeliveryAddressMapper> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): FullDeliveryAddressMapper = FullDeliveryAddressMapper()
}
