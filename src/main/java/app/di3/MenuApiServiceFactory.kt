/*
 * Creates an UpSellApi proxy from the unqualified Retrofit instance held in the scope.
 */
package app.di3

import app.cart.UpSellApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

val MenuApiServiceFactory: (Scope, ParametersHolder) -> UpSellApi =
    { scope, _ ->
        scope.get<Retrofit>().create(UpSellApi::class.java)
    }
