/*
 * Builds a SignUpActionProvider for the RegistrationUseCaseFactory binding on each call, from a
 * fresh SignUpHelper and the shared AmplifyHelper, both resolved through the same scope.
 */
package app.di

import auth.AmplifyHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import signup2.SignUpActionProvider
import signup2.SignUpHelper

internal object DataFactoryDefinition : (Scope, ParametersHolder) -> SignUpActionProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SignUpActionProvider {
        return SignUpActionProvider(scope.get(SignUpHelper::class, null,
        null), scope.get(AmplifyHelper::class, null, null))
    }
}
