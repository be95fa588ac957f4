package app.di4

import app.analytics3.BranchInitializer
import app.config.Storage
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.store.MarketConfigStore

object ServiceDefinition20 : (Scope, ParametersHolder) -> BranchInitializer {
    override fun invoke(scope: Scope, params: ParametersHolder): BranchInitializer {
        // Storage comes from app.config and MarketConfigStore from app.store; the Koin context must be
        // an Application or this throws.
        val bind = BranchInitializer(scope.androidApplication(), scope.get<MarketConfigStore>(), scope.get<Storage>())
        return bind
    }
}
