/*
 * Koin definition that creates a RegistrationNavigator with its no-argument constructor; nothing
 * is looked up from the scope.
 */
package app.di4

import com.talnenor.universal.feature.registration.RegistrationNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val RegistrationDefinition: Scope.(parametersOf: ParametersHolder) -> RegistrationNavigator = { parametersOf ->
        RegistrationNavigator()
    }
