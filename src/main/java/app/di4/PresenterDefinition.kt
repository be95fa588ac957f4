/*
 * Koin definition building a StoreUnavailableMessageFormatter from a string resource source and a
 * time formatter, both resolved by type with get().
 */
package app.di4

import checkout.dialogs.StoreUnavailableMessageFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PresenterDefinition: Scope.(parametersOf: ParametersHolder) -> StoreUnavailableMessageFormatter = { parametersOf ->
        StoreUnavailableMessageFormatter(
            stringRes = get(),
            timeFormatter = get(),
        )
    }
