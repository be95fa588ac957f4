package app.di4

import app.support.ResourceStringProvider
import com.google.gson.internal.b_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The only argument is context from b_2.n(this). No get() lookups happen.
 */
private val ConfigDefinition: Scope.(parametersOf: ParametersHolder) -> ResourceStringProvider = { parametersOf ->
        ResourceStringProvider(context = b_2.n(this))
    }
