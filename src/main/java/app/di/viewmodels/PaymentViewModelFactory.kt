/*
 * Builds a DealCustomiseViewModel from fourteen Koin scope lookups and ignores params. Many of its
 * types also feed ProductCustomiseViewModel in CheckoutViewModelFactory: the cart item and
 * add-item use cases, PriceFormatter, both menu mappers, ToppingOptionsMapper,
 * ProductAnalyticsTracker and ImageRepository. Whether both view models receive the same instances
 * depends on how those types are defined in Koin.
 */
package app.di.viewmodels

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.caltadex.DealCustomiseViewModel
import menu.GetMenuItemUseCase
import cart.usecase.AddMenuItemUseCase
import app.cart.usecase.CartUseCase
import cart.usecase.ApplyCouponUseCase
import app.caltadex.DealItemDetailMapper as DealCustomiseMapper
import pricing.PriceFormatter
import app.mapper.MenuItemSelectMapper as MenuItemMapper
import app.mapper.CartItemCustomizeMapper as ProductTextMapper
import topping.ToppingOptionsMapper
import app.caltadex.ProductAnalyticsTracker
import app.image.ImageRepository
import app.caltadex.ToppingParamMapper
import app.coupon2.CouponAnalytics
import cart.usecase.CustomizeCartItemUseCase

/**
 * Factory object for DealCustomiseViewModel
 */
object PaymentViewModelFactory : (Scope, ParametersHolder) -> DealCustomiseViewModel {
    /**
     * Three use-case arguments differ from their type names. getDealDetailUseCase takes
     * GetMenuItemUseCase, and addDealVoucherToCartUseCase takes ApplyCouponUseCase.
     * redeemHutRewardsUseCase takes CartUseCase from app.cart.usecase, which is a different
     * package from cart.usecase, where the other cart use cases come from.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DealCustomiseViewModel {
        // Where get has no explicit type argument, it is inferred from the constructor parameter.
        // Note dealItemDetailUiMapper receives DealCustomiseMapper and customiseToppingMapper receives
        // ToppingOptionsMapper. ProductAnalyticsTracker and the topping param mapper are injected
        // separately.
        return DealCustomiseViewModel(
            updateCartItemUseCase = scope.get(CustomizeCartItemUseCase::class, null, null),
            getDealDetailUseCase = scope.get(GetMenuItemUseCase::class, null, null),
            addDealVoucherToCartUseCase = scope.get(ApplyCouponUseCase::class, null, null),
            redeemHutRewardsUseCase = scope.get(CartUseCase::class, null, null),
            addItemToCartUseCase = scope.get(AddMenuItemUseCase::class, null, null),
            dealItemDetailUiMapper = scope.get(DealCustomiseMapper::class, null, null),
            currencyFormatter = scope.get<PriceFormatter>(PriceFormatter::class, null, null),
            menuItemSelectMapper = scope.get<MenuItemMapper>(MenuItemMapper::class, null, null),
            cartItemCustomizeMapper = scope.get<ProductTextMapper>(ProductTextMapper::class, null, null),
            customiseToppingMapper = scope.get<ToppingOptionsMapper>(ToppingOptionsMapper::class, null, null),
            analyticInteractor = scope.get<ProductAnalyticsTracker>(ProductAnalyticsTracker::class, null, null),
            attributesHelper = scope.get<ImageRepository>(ImageRepository::class, null, null),
            customiseToppingParamMapper = scope.get<ToppingParamMapper>(ToppingParamMapper::class, null, null),
            couponAnalyticInteractor = scope.get<CouponAnalytics>(CouponAnalytics::class, null, null)
        )
    }
}
