/*
 * Koin definition that creates a SignupNavigatorImpl with no constructor arguments and no scope
 * lookups.
 */
package app.di4

import app.signup.callbacks.SignupNavigatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val EmptyDefinition: Scope.(parametersOf: ParametersHolder) -> SignupNavigatorImpl = { parametersOf ->
        SignupNavigatorImpl()
    }
