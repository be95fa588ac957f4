package app.di4

import app.menu4.MenuItemFormatterImpl
import com.google.gson.internal.b_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As in the string provider definition, context comes from b_2.n(this). The other arguments are
 * resolved by type.
 */
private val ProviderDefinition: Scope.(parametersOf: ParametersHolder) -> MenuItemFormatterImpl = { parametersOf ->
    MenuItemFormatterImpl(
        context = b_2.n(this),
        priceFormatter = get(),
        stringProvider = get(),
        marketConfigStore = get(),
    )
}
