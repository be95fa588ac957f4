package app.di4

import app.menu4.MenuItemFormatterImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As in the string provider definition, context comes from androidContext(). The other arguments are
 * resolved by type.
 */
internal val ProviderDefinition: Scope.(parametersOf: ParametersHolder) -> MenuItemFormatterImpl = { parametersOf ->
    MenuItemFormatterImpl(
        context = androidContext(),
        currencyFormatter = get(),
        stringRes = get(),
        marketConfigManager = get(),
    )
}
