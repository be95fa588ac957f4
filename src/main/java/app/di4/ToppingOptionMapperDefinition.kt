package app.di4

import app.pizza.options.ToppingOptionMapper
import app.store.MarketConfigStore
import pricing.PriceFormatter

object ToppingOptionMapperDefinition: Function2<fw.a_2, cw.a_2, ToppingOptionMapper> {
    override fun invoke(p1: fw.a_2, p2: cw.a_2): ToppingOptionMapper {
       // Needs PriceFormatter plus MarketConfigStore; p2 is never read here.
       return  ToppingOptionMapper(
           p1.b(PriceFormatter::class, null, null),
           p1.b(MarketConfigStore::class, null, null)
       )
    }
}
