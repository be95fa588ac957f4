/*
 * Creates encrypted preferences named pref_app from the Android context registered with Koin;
 * callers see the result only as Any.
 */
package app.di4

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppPrefsProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        PrefsModule.createEncryptedPrefs(scope.androidContext(), "pref_app")
}
