/*
 * Koin definition building a CreatePasswordErrorMapper whose single stringResources argument is
 * resolved by type from the scope.
 */
package app.di4

import app.registration.ui.CreatePasswordErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val ServiceDefinition: Scope.(parametersOf: ParametersHolder) -> CreatePasswordErrorMapper = { parametersOf ->
        CreatePasswordErrorMapper(
            stringResources = get(),
        )
    }
