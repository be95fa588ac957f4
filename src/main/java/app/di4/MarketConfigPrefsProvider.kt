/*
 * Creates encrypted preferences named pref_secure_market_config; the first argument is resolved
 * from scope by the parameter type of createEncryptedPrefs.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MarketConfigPrefsProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        PrefsModule.createEncryptedPrefs(scope.get(), "pref_secure_market_config")
}
