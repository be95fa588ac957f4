/*
 * Builds a ProductMapperImpl without any scope lookups, ignores injection parameters and
 * constructs a new instance on each call.
 */
package app.di3

import data.coupon.ProductMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigReaderFactoryDefinition : Function2<Scope, ParametersHolder, ProductMapperImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ProductMapperImpl = ProductMapperImpl()
}
