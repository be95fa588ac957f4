/*
 * Koin definition that returns plain SharedPreferences from PrefsModule named pref_disposition,
 * built on androidContext(), which throws when Koin has no Android context.
 */
package app.di4

import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceDefinition5 : (Scope, ParametersHolder) -> SharedPreferences {
    override fun invoke(scope: Scope, params: ParametersHolder): SharedPreferences {
        val bind = PrefsModule.createPlainPrefs(scope.androidContext(), "pref_disposition")
        return bind
    }
}
