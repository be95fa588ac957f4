/*
 * Koin definition creating CartSummaryMapper with one dependency resolved from the scope, leaving
 * the parameters holder unused.
 */
package app.di3

import cart.mapping.CartSummaryMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CartSummaryMapperFactory : Lambda<CartSummaryMapper>(2), Function2<Scope, ParametersHolder, CartSummaryMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CartSummaryMapper(scope.get())
}
