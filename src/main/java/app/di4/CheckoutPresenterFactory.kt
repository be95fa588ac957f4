/*
 * Builds a CaltaDexItemMapper whose variant helper, a ToppingSummaryFormatter, is constructed
 * inline rather than resolved from the Koin scope.
 */
package app.di4

import app.menu4.CaltaDexItemMapper
import app.pizza.options.ToppingSummaryFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckoutPresenterFactory : Function2<Scope, ParametersHolder, CaltaDexItemMapper> {
    /**
     * A new formatter is made on each call and is not shared through the scope; all other
     * arguments, including the formatter's own three, are resolved by type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CaltaDexItemMapper =
        CaltaDexItemMapper(
            stringRes = scope.get(),
            variantHelper = ToppingSummaryFormatter(
                currencyFormatter = scope.get(),
                stringRes = scope.get(),
                spannerFactory = scope.get()
            ),
            menuItemDetailUiMapper = scope.get(),
            currencyFormatter = scope.get()
        )
}
