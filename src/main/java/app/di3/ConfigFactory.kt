/*
 * Koin definition returning a new MarketConfigMapperImpl, with no dependencies taken from the
 * scope.
 */
package app.di3

import app.config3.MarketConfigMapper
import app.config3.MarketConfigMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ConfigFactory: (Scope, ParametersHolder) -> MarketConfigMapper = { it, _ ->
    MarketConfigMapperImpl()
}
