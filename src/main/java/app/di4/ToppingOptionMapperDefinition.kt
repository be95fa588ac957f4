/*
 * Builds a ToppingOptionMapper for Koin from the scope's PriceFormatter and MarketConfigStore,
 * each resolved by type alone. The parameters holder is not read, and an unregistered dependency
 * makes get throw.
 */
package app.di4

import app.pizza.options.ToppingOptionMapper
import app.store.MarketConfigStore
import pricing.PriceFormatter

object ToppingOptionMapperDefinition: Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ToppingOptionMapper> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): ToppingOptionMapper {
       return  ToppingOptionMapper(
           p1.get(PriceFormatter::class, null, null),
           p1.get(MarketConfigStore::class, null, null)
       )
    }
}
