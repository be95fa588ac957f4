/*
 * Creates a new LocalisationCache from its no-argument constructor, ignoring the scope and the
 * parameters.
 */
package app.di3

import data.reactor.localisation.LocalisationCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val OrderHistoryFactory: (Scope, ParametersHolder) -> LocalisationCache = { _, _ ->
    LocalisationCache()
}
