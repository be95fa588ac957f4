/*
 * Creates the GiftCardApi Retrofit service from the scope's default, unqualified Retrofit
 * instance; injection parameters are ignored.
 */
package app.di3

import giftcard2.GiftCardApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.create

object ProfileServiceDefinition : Function2<Scope, ParametersHolder, GiftCardApi> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): GiftCardApi = (scope.get<Retrofit>()).create()
}
