/*
 * Koin definition that returns encrypted SharedPreferences from PrefsModule for pref_finger_print,
 * using a Context resolved by type. ServiceDefinition26 asks for SharedPreferences under the
 * qualifier pref_finger_print.
 */
package app.di4

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceDefinition12 : (Scope, ParametersHolder) -> SharedPreferences {
    override fun invoke(scope: Scope, params: ParametersHolder): SharedPreferences {
        val bind = PrefsModule.createEncryptedPrefs(scope.get<Context>(), "pref_finger_print")
        return bind
    }
}
