/*
 * Koin definition building a CartUiMapper from nine dependencies, each resolved by type through
 * get() on the scope, so every one of them must have a binding.
 */
package app.di4

import app.cart.callbacks.CartUiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val CompositeUseCaseDefinition: Scope.(parametersOf: ParametersHolder) -> CartUiMapper = { parametersOf ->
    CartUiMapper(
        dispositionManager = get(),
        timeFormatter = get(),
        currencyFormatter = get(),
        stringRes = get(),
        spannerFactory = get(),
        marketConfigManager = get(),
        cartGiftCardUiMapper = get(),
        cartDordaVanUiMapper = get(),
        optimizelyHelper = get(),
    )
}
