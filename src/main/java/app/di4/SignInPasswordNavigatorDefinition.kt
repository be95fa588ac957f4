/*
 * Returns a new SignInPasswordNavigatorImpl per call, visible only inside its Kotlin module. It
 * has no dependencies and reads neither argument.
 */
package app.di4

import app.signinpassword.SignInPasswordNavigatorImpl

internal object SignInPasswordNavigatorDefinition: Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SignInPasswordNavigatorImpl> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): SignInPasswordNavigatorImpl {
       return  SignInPasswordNavigatorImpl()
    }
}
