/*
 * Builds an OutOfStockMapperImpl without any scope lookups, ignores injection parameters and
 * constructs a new instance on each call.
 */
package app.di3

import app.config3.OutOfStockMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigMapperFactoryDefinition : Function2<Scope, ParametersHolder, OutOfStockMapperImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): OutOfStockMapperImpl = OutOfStockMapperImpl()
}
