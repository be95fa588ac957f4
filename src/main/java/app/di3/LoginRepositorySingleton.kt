/*
 * Koin definition wiring LoginRepositoryImpl from four dependencies, each resolved by its
 * parameter's type; a missing one fails when this definition runs.
 */
package app.di3

import app.auth.login.LoginRepositoryImpl
import auth.usecase.LoginRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LoginRepositorySingleton: (Scope, ParametersHolder) -> LoginRepository = { it, _ ->
    LoginRepositoryImpl(
        loginApiFactory = it.get(),
        loginRequestMapper = it.get(),
        loginResponseMapper = it.get(),
        loginStatusSource = it.get(),
    )
}
