/*
 * Builds a ReactorCouponRepository from the coupon API, the order timing, market config and record
 * stores, and a ProductMapper, all resolved from the Koin scope in positional order. The mapper is
 * requested by its ProductMapper type, so the scope needs a definition bound to that type, not
 * just to a concrete implementation.
 */
package app.di3

import data.coupon.ProductMapper
import data.coupon.ReactorCouponRepository
import data.coupon.CouponApi
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.storage2.RecordStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigRepositoryDefinition : Function2<Scope, ParametersHolder, ReactorCouponRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ReactorCouponRepository = ReactorCouponRepository(
        scope.get<CouponApi>(),
        scope.get<OrderTimingStore>(),
        scope.get<MarketConfigStore>(),
        scope.get<RecordStore>(),
        scope.get<ProductMapper>()
    )
}
