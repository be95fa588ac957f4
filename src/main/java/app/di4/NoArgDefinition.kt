/*
 * Koin definition that creates a SignInNavigatorImpl with no arguments and no scope lookups.
 */
package app.di4

import app.signin.SignInNavigatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val NoArgDefinition: Scope.(parametersOf: ParametersHolder) -> SignInNavigatorImpl = { parametersOf ->
    SignInNavigatorImpl()
}
