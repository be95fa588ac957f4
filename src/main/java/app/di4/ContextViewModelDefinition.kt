package app.di4

import app.menu4.MenuItemPriceFormatter
import com.google.gson.internal.b_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Context comes from b_2.n(this) with the scope instead of from get(). The formatters are resolved
 * by type.
 */
private val ContextViewModelDefinition: Scope.(parametersOf: ParametersHolder) -> MenuItemPriceFormatter = { parametersOf ->
    MenuItemPriceFormatter(
        context = b_2.n(this),
        priceFormatter = get(),
        stringProvider = get(),
    )
}
