package app.di4

import app.support.ResourceStringProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The only argument is context from androidContext(). No get() lookups happen.
 */
internal val ConfigDefinition: Scope.(parametersOf: ParametersHolder) -> ResourceStringProvider = { parametersOf ->
        ResourceStringProvider(context = androidContext())
    }
