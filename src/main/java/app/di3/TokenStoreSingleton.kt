/*
 * Builds PasswordRepositoryImpl from one scope-resolved dependency, returned as the
 * AccountRepository imported under the PasswordRepository alias.
 */
package app.di3

import app.auth.login.PasswordRepositoryImpl
import auth.usecase.AccountRepository as PasswordRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TokenStoreSingleton: (Scope, ParametersHolder) -> PasswordRepository = { it, _ ->
    PasswordRepositoryImpl(it.get())
}
