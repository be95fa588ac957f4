/*
 * Builds a fresh AwsLoginHelper for the LoginHelper factory binding, ignoring both the scope and
 * any passed parameters.
 */
package app.di

import app.auth2.AwsLoginHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BasicFactoryDefinition : (Scope, ParametersHolder) -> AwsLoginHelper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AwsLoginHelper {
        return AwsLoginHelper()
    }
}
