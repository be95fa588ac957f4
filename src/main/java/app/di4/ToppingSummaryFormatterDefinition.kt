/*
 * Builds ToppingSummaryFormatter2 for Koin from three dependencies resolved by type with no
 * qualifier: a price formatter, a string provider and a spannable builder factory. The parameters
 * holder is not read.
 */
package app.di4

import app.pizza.options.ToppingSummaryFormatter2
import app.support.StringProvider
import pricing.PriceFormatter
import ui.span.SpannableBuilderFactory

object ToppingSummaryFormatterDefinition: Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ToppingSummaryFormatter2> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): ToppingSummaryFormatter2 {
       return  ToppingSummaryFormatter2(
           p1.get(PriceFormatter::class, null, null),
           p1.get(StringProvider::class, null, null),
           p1.get(SpannableBuilderFactory::class, null, null)
       )
    }
}
