/*
 * Creates the CartItemApi proxy from the Retrofit registered under the
 * name_retrofit_for_cart_service qualifier, not the default instance; the string must match that
 * registration exactly.
 */
package app.di3

import app.cart.CartItemApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

val CartServiceApiFactory: (Scope, ParametersHolder) -> CartItemApi =
    { scope, _ ->
        scope.get<Retrofit>(named("name_retrofit_for_cart_service")).create(CartItemApi::class.java)
    }
