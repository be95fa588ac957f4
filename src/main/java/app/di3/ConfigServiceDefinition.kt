/*
 * Creates the CouponApi Retrofit service from the scope's default, unqualified Retrofit instance;
 * injection parameters are ignored.
 */
package app.di3

import data.coupon.CouponApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.create

object ConfigServiceDefinition : Function2<Scope, ParametersHolder, CouponApi> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): CouponApi = (scope.get<Retrofit>()).create()
}
