package app.di.viewmodels

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.caltadex.DealCustomiseViewModel
import menu.GetMenuItemUseCase
import cart.usecase.AddMenuItemUseCase
import app.cart.usecase.CartUseCase
import cart.usecase.ApplyCouponUseCase
import app.caltadex.DealCustomiseMapper
import pricing.PriceFormatter
import menumapping.MenuItemMapper
import menumapping.ProductTextMapper
import topping.ToppingOptionsMapper
import app.caltadex.ProductAnalyticsTracker
import app.image.ImageRepository
import app.caltadex.DealAnalyticsTracker
import app.coupon2.CouponAnalytics
import cart.usecase.CustomizeCartItemUseCase

/**
 * Factory object for DealCustomiseViewModel
 */
object PaymentViewModelFactory : (Scope, ParametersHolder) -> DealCustomiseViewModel {
    /**
     * Params is unused, and all fourteen arguments come from the scope without qualifiers.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DealCustomiseViewModel {
        // Where get has no explicit type argument, it is inferred from the constructor parameter.
        // Note productTextMapper receives DealCustomiseMapper and dealAddToCartMapper receives
        // ToppingOptionsMapper. ProductAnalyticsTracker and DealAnalyticsTracker are injected
        // separately.
        return DealCustomiseViewModel(
            customizeCartItemUseCase = scope.get(CustomizeCartItemUseCase::class, null, null),
            getMenuItemUseCase = scope.get(GetMenuItemUseCase::class, null, null),
            applyCouponUseCase = scope.get(ApplyCouponUseCase::class, null, null),
            cartUseCase = scope.get(CartUseCase::class, null, null),
            addMenuItemUseCase = scope.get(AddMenuItemUseCase::class, null, null),
            productTextMapper = scope.get(DealCustomiseMapper::class, null, null),
            priceFormatter = scope.get<PriceFormatter>(PriceFormatter::class, null, null),
            menuItemMapper = scope.get<MenuItemMapper>(MenuItemMapper::class, null, null),
            textMapper = scope.get<ProductTextMapper>(ProductTextMapper::class, null, null),
            dealAddToCartMapper = scope.get<ToppingOptionsMapper>(ToppingOptionsMapper::class, null, null),
            productAnalyticsTracker = scope.get<ProductAnalyticsTracker>(ProductAnalyticsTracker::class, null, null),
            imageRepository = scope.get<ImageRepository>(ImageRepository::class, null, null),
            analytics = scope.get<DealAnalyticsTracker>(DealAnalyticsTracker::class, null, null),
            couponAnalytics = scope.get<CouponAnalytics>(CouponAnalytics::class, null, null)
        )
    }
}
