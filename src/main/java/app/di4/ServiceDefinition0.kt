/*
 * Koin definition that builds a UserAccountFactory from a FieldValidators and a second dependency
 * whose type comes from the constructor; params is ignored.
 */
package app.di4

import app.signin.UserAccountFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.marketconfig.api.FieldValidators

object ServiceDefinition0 : (Scope, ParametersHolder) -> UserAccountFactory {
    override fun invoke(scope: Scope, params: ParametersHolder): UserAccountFactory {
        val bind = UserAccountFactory(scope.get<FieldValidators>(), scope.get())
        return bind
    }
}
