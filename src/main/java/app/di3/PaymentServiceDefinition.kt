/*
 * Creates the LoyaltyApi Retrofit service from the default, unqualified Retrofit instance; the
 * object is internal, so only this module can register it.
 */
package app.di3

import app.loyalty3.LoyaltyApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.create

internal object PaymentServiceDefinition : Function2<Scope, ParametersHolder, LoyaltyApi> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): LoyaltyApi = (scope.get<Retrofit>()).create()
}
