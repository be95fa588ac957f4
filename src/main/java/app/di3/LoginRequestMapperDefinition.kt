/*
 * Koin definition that ignores its parameters and returns a new LoginRequestMapperImpl, which
 * needs no constructor arguments.
 */
package app.di3

import com.talnenor.universal.data.reactor.user.authentication.params.login.request.LoginRequestMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginRequestMapperDefinition : Function2<Scope, ParametersHolder, LoginRequestMapperImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginRequestMapperImpl {
        return LoginRequestMapperImpl()
    }
}
