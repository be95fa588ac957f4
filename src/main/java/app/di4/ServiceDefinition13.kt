/*
 * Koin definition that builds OptimizelyExperiments from the Koin Android application plus the
 * scope's MarketConfigStore and UserStore. androidApplication() throws if the context Koin was
 * started with is not an Application.
 */
package app.di4

import app.analytics3.OptimizelyExperiments
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.store.MarketConfigStore
import app.store.UserStore

object ServiceDefinition13 : (Scope, ParametersHolder) -> OptimizelyExperiments {
    override fun invoke(scope: Scope, params: ParametersHolder): OptimizelyExperiments {
        val bind = OptimizelyExperiments(scope.androidApplication(), scope.get<MarketConfigStore>(), scope.get<UserStore>())
        return bind
    }
}
