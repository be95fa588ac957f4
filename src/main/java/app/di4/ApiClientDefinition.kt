/*
 * Koin definition building an AuthErrorMapper whose single string resource dependency is resolved
 * by type from the scope.
 */
package app.di4

import app.changepassword.action.AuthErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val ApiClientDefinition: Scope.(parametersOf: ParametersHolder) -> AuthErrorMapper = { parametersOf ->
    AuthErrorMapper(
        stringRes = get(),
    )
}
