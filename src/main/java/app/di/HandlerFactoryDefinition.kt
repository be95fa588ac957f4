/*
 * Builds a new AwsSignUpHelper on every SignUpHelper lookup; it takes no dependencies and ignores
 * the passed parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import signup2.AwsSignUpHelper

internal object HandlerFactoryDefinition : (Scope, ParametersHolder) -> AwsSignUpHelper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AwsSignUpHelper {
        return AwsSignUpHelper()
    }
}
