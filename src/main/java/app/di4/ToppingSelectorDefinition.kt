/*
 * Creates ToppingSelectorImpl for Koin from a ToppingItemFactory and a PriceFormatter, both
 * resolved by type from the scope. The parameters holder is never read.
 */
package app.di4

import pricing.PriceFormatter
import topping.ToppingItemFactory
import topping.ToppingSelectorImpl

object ToppingSelectorDefinition: Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ToppingSelectorImpl> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): ToppingSelectorImpl {
       return  ToppingSelectorImpl(
           p1.get(ToppingItemFactory::class, null, null),
           p1.get(PriceFormatter::class, null, null)
       )
    }
}
