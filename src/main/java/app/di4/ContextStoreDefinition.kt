/*
 * Koin definition building a PushTokenInitializer, resolving context, market config manager and
 * build config provider by type from the scope.
 */
package app.di4

import app.analytics3.PushTokenInitializer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ContextStoreDefinition: Scope.(parametersOf: ParametersHolder) -> PushTokenInitializer = { parametersOf ->
    PushTokenInitializer(
        context = get(),
        marketConfigManager = get(),
        buildConfigProvider = get(),
    )
}
