package app.di4

import app.pizza.options.OptionItemsBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StoreMenuFactory : Function2<Scope, ParametersHolder, OptionItemsBuilder> {
    /**
     * The price formatter, strings and market config are resolved from scope; none is built here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): OptionItemsBuilder =
        OptionItemsBuilder(
            currencyFormatter = scope.get(),
            stringRes = scope.get(),
            marketConfigManager = scope.get()
        )
}
