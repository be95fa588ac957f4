/*
 * Koin definition building an EmarsysInitializer, resolving context, market config manager and
 * user manager by type from the scope.
 */
package app.di4

import app.analytics3.EmarsysInitializer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PreferencesDefinition: Scope.(parametersOf: ParametersHolder) -> EmarsysInitializer = { parametersOf ->
    EmarsysInitializer(
        context = get(),
        marketConfigManager = get(),
        userManager = get(),
    )
}
