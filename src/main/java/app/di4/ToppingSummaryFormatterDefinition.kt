package app.di4

import app.pizza.options.ToppingSummaryFormatter2
import app.support.StringProvider
import pricing.PriceFormatter
import ui.span.SpannableBuilderFactory

object ToppingSummaryFormatterDefinition: Function2<fw.a_2, cw.a_2, ToppingSummaryFormatter2> {
    override fun invoke(p1: fw.a_2, p2: cw.a_2): ToppingSummaryFormatter2 {
       // Needs PriceFormatter, StringProvider and SpannableBuilderFactory, in that order; p2 is
       // never read.
       return  ToppingSummaryFormatter2(
           p1.b(PriceFormatter::class, null, null),
           p1.b(StringProvider::class, null, null),
           p1.b(SpannableBuilderFactory::class, null, null)
       )
    }
}
