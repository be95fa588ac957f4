/*
 * Builds an AwsUserTokenProvider for each TokenSource lookup; every one of them wraps the same
 * single AmplifyHelper resolved from the scope.
 */
package app.di

import auth.AmplifyHelper
import auth.token.AwsUserTokenProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoreFactoryDefinition : (Scope, ParametersHolder) -> AwsUserTokenProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AwsUserTokenProvider {
        return AwsUserTokenProvider(scope.get(AmplifyHelper::class,
        null, null))
    }
}
