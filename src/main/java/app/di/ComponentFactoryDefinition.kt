/*
 * Builds an AwsLogoutService for the LoginStatusApi factory, handing it the shared AmplifyHelper
 * from the scope; Koin throws if AmplifyHelper is not registered.
 */
package app.di

import app.auth2.AwsLogoutService
import auth.AmplifyHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ComponentFactoryDefinition : (Scope, ParametersHolder) -> AwsLogoutService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AwsLogoutService {
        return AwsLogoutService(scope.get(AmplifyHelper::class,
        null, null))
    }
}
