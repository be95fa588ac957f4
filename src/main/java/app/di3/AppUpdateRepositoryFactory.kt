/*
 * Koin definition that builds the update-check repository from two objects in the scope.
 */
package app.di3

import app.appupdate.CheckUpdateRepositoryImpl as AppUpdateRepositoryImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppUpdateRepositoryFactory : Lambda<AppUpdateRepositoryImpl>(2), Function2<Scope, ParametersHolder, AppUpdateRepositoryImpl> {
    /**
     * The type of each scope.get() comes from the matching constructor parameter, and the
     * parameters holder goes unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = AppUpdateRepositoryImpl(scope.get(), scope.get())
}
