/*
 * Returns a new CouponNavigatorImpl on each call; its no-argument constructor needs nothing from
 * the Koin scope.
 */
package app.di4

import app.coupon.CouponNavigatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ClockSourceProvider : Function2<Scope, ParametersHolder, CouponNavigatorImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): CouponNavigatorImpl =
        CouponNavigatorImpl()
}
