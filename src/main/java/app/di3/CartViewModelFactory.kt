/*
 * Creates a new PromotionMapperImpl from its no-argument constructor.
 */
package app.di3

import app.reactor.promotion.PromotionMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CartViewModelFactory: (Scope, ParametersHolder) -> PromotionMapperImpl = { _, _ ->
    PromotionMapperImpl()
}
