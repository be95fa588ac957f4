package app.di4

import app.coupon2.CouponAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MenuServiceProvider : Function2<Scope, ParametersHolder, CouponAnalytics> {
    /**
     * The single dependency is resolved by the type of CouponAnalytics' analytics
     * parameter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CouponAnalytics =
        CouponAnalytics(analytics = scope.get())
}
