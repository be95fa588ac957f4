/*
 * Koin definition creating OtpRepositoryImpl from one dependency looked up by type, returned as
 * the EmailCheckRepository imported under the OtpRepository alias.
 */
package app.di3

import app.auth.login.OtpRepositoryImpl
import auth.usecase.EmailCheckRepository as OtpRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AuthStorageSingleton: (Scope, ParametersHolder) -> OtpRepository = { it, _ ->
    OtpRepositoryImpl(it.get())
}
