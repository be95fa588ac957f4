/*
 * Builds the one AwsPasswordService kept under FlagService; because that binding is single, the
 * AmplifyHelper it receives is resolved only once, on first use.
 */
package app.di

import app.auth.password.AwsPasswordService
import auth.AmplifyHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GatewaySingletonDefinition : (Scope, ParametersHolder) -> AwsPasswordService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AwsPasswordService {
        return AwsPasswordService(scope.get(AmplifyHelper::class, null,
        null))
    }
}
