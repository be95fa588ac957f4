/*
 * Koin definition that builds an AttributesHelperImpl, imported as AttributesHelper, from the Koin
 * Android application and the scope's AttributesStore. The Koin context must be an Application.
 */
package app.di4

import app.analytics3.AttributesHelperImpl as AttributesHelper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.store.AttributesStore

object ServiceDefinition7 : (Scope, ParametersHolder) -> AttributesHelper {
    override fun invoke(scope: Scope, params: ParametersHolder): AttributesHelper {
        val bind = AttributesHelper(scope.androidApplication(), scope.get<AttributesStore>())
        return bind
    }
}
