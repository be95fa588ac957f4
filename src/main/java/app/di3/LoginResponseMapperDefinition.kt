/*
 * Koin definition that ignores its parameters and returns a new LoginResponseMapperImpl with no
 * dependencies.
 */
package app.di3

import auth.login.model.LoginResponseMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginResponseMapperDefinition : Function2<Scope, ParametersHolder, LoginResponseMapperImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginResponseMapperImpl {
        return LoginResponseMapperImpl()
    }
}
