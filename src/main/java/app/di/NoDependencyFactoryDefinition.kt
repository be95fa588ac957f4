/*
 * Builds a new AwsUserStatusChecker each time LoginStatusSource is resolved, using neither the
 * scope nor the passed parameters.
 */
package app.di

import app.auth2.AwsUserStatusChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NoDependencyFactoryDefinition : (Scope, ParametersHolder) -> AwsUserStatusChecker {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AwsUserStatusChecker {
        return AwsUserStatusChecker()
    }
}
