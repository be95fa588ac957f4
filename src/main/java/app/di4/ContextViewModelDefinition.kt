package app.di4

import app.menu4.MenuItemPriceFormatter
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Context comes from androidContext() with the scope instead of from get(). The formatters are resolved
 * by type.
 */
internal val ContextViewModelDefinition: Scope.(parametersOf: ParametersHolder) -> MenuItemPriceFormatter = { parametersOf ->
    MenuItemPriceFormatter(
        context = androidContext(),
        currencyFormatter = get(),
        stringRes = get(),
    )
}
