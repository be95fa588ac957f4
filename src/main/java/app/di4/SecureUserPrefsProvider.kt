/*
 * Creates encrypted preferences named pref_secure_user from a first argument resolved from scope,
 * returned as Any.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SecureUserPrefsProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        PrefsModule.createEncryptedPrefs(scope.get(), "pref_secure_user")
}
