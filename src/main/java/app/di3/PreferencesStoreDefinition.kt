/*
 * Builds a CartStoreImpl backed by the android SharedPreferences resolved from the scope; because
 * no qualifier is given, Koin returns the default SharedPreferences registration.
 */
package app.di3

import app.cart.CartStoreImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PreferencesStoreDefinition : Function2<Scope, ParametersHolder, CartStoreImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): CartStoreImpl = CartStoreImpl(
        scope.get<android.content.SharedPreferences>()
    )
}
