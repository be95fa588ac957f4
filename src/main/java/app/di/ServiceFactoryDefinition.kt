package app.di

import android.content.Context
import app.auth2.AwsAuthenticatorFactory
import app.auth2.LoginHelper
import auth.AmplifyHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import signup2.SignUpHelper

/**
 * Resolves Context, LoginHelper, SignUpHelper and AmplifyHelper, and Koin throws if any is
 * unregistered. SignUpHelper is rebuilt per call; AmplifyHelper is shared.
 */
internal object ServiceFactoryDefinition : (Scope, ParametersHolder) -> AwsAuthenticatorFactory {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AwsAuthenticatorFactory {
        return AwsAuthenticatorFactory(scope.get(Context::class, null,
        null), scope.get(LoginHelper::class, null, null),
        scope.get(SignUpHelper::class, null, null),
        scope.get(AmplifyHelper::class, null, null))
    }
}
