package app.di4

import pricing.PriceFormatter
import topping.ToppingItemFactory
import topping.ToppingSelectorImpl

/**
 * The declared result is the concrete ToppingSelectorImpl; p2 is never read.
 */
object ToppingSelectorDefinition: Function2<fw.a_2, cw.a_2, ToppingSelectorImpl> {
    override fun invoke(p1: fw.a_2, p2: cw.a_2): ToppingSelectorImpl {
       return  ToppingSelectorImpl(
           p1.b(ToppingItemFactory::class, null, null),
           p1.b(PriceFormatter::class, null, null)
       )
    }
}
