/*
 * Builds a CheckoutSummaryFormatter from StringProvider, PriceFormatter and MarketConfigStore.
 * appModule registers this under order.OrderSummaryFormatter as a factory, so each lookup gets a
 * new formatter with a newly built PriceFormatter.
 */
package app.di4

import checkout.CheckoutSummaryFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pricing.PriceFormatter
import app.store.MarketConfigStore
import app.support.StringProvider

class OrderSummaryFormatterDefinition private constructor() : (Scope, ParametersHolder) -> CheckoutSummaryFormatter {
    companion object {
        @JvmField
        val instance = OrderSummaryFormatterDefinition()
    }

    override fun invoke(scope: Scope, it: ParametersHolder): CheckoutSummaryFormatter {
        return CheckoutSummaryFormatter(
            scope.get<StringProvider>(),
            scope.get<PriceFormatter>(),
            scope.get<MarketConfigStore>()
        )
    }
}
