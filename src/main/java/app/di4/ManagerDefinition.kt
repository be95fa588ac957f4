/*
 * Koin definition building a CheckoutUiMapper; its eight dependencies, from formatters and mappers
 * to the image and user managers, are each resolved by type from the scope.
 */
package app.di4

import checkout.CheckoutUiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val ManagerDefinition: Scope.(parametersOf: ParametersHolder) -> CheckoutUiMapper = { parametersOf ->
    CheckoutUiMapper(
        dispositionMapper = get(),
        stringRes = get(),
        currencyFormatter = get(),
        marketConfigManager = get(),
        dispositionManager = get(),
        spannerFactory = get(),
        imageManager = get(),
        userManager = get(),
    )
}
