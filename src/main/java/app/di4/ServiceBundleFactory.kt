/*
 * Builds MarketFieldValidators from the raw market config provider and the market config API, both
 * resolved by parameter type from the Koin scope.
 */
package app.di4

import app.marketconfig.impl.MarketFieldValidators
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceBundleFactory : Function2<Scope, ParametersHolder, MarketFieldValidators> {
    override fun invoke(scope: Scope, params: ParametersHolder): MarketFieldValidators =
        MarketFieldValidators(
            rawMarketConfigProvider = scope.get(),
            marketConfigApi = scope.get()
        )
}
