/*
 * Koin definition building a DispositionArgProvider, resolving the disposition manager, string
 * resources and date-time formatter by type from the scope.
 */
package app.di4

import app.localisation3.DispositionArgProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val RepositoryDefinition: Scope.(parametersOf: ParametersHolder) -> DispositionArgProvider = { parametersOf ->
    DispositionArgProvider(
        dispositionManager = get(),
        stringRes = get(),
        dateTimeFormatter = get(),
    )
}
