/*
 * Creates a Retrofit proxy for MenuApi from the unqualified Retrofit instance held in the scope.
 */
package app.di3

import app.menu2.MenuApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

val ConfigApiServiceFactory: (Scope, ParametersHolder) -> MenuApi =
    { scope, _ ->
        scope.get<Retrofit>().create(MenuApi::class.java)
    }
