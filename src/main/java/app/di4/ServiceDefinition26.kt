/*
 * Koin definition that builds a Sha1ProviderImpl, imported as FingerprintStorage, from the scope's
 * Context and the SharedPreferences qualified as pref_finger_print. Resolution fails if no
 * definition carries that qualifier.
 */
package app.di4

import android.content.Context
import android.content.SharedPreferences
import location.Sha1ProviderImpl as FingerprintStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object ServiceDefinition26 : (Scope, ParametersHolder) -> FingerprintStorage {
    override fun invoke(scope: Scope, params: ParametersHolder): FingerprintStorage {
        val bind = FingerprintStorage(scope.get<Context>(), scope.get<SharedPreferences>(named("pref_finger_print")))
        return bind
    }
}
