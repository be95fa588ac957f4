/*
 * Creates ReactorOrderApi from the unqualified Retrofit definition, not from the one under the
 * config-service qualifier.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.create
import app.order.payment.ReactorOrderApi

val ProfileServiceSingleton: (Scope, ParametersHolder) -> ReactorOrderApi = { it, _ ->
    it.get<Retrofit>().create()
}
