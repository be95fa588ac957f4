package app.di.viewmodels

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.caltadex.ProductCustomiseViewModel
import app.caltadex.ProductCustomiseMapper
import menu.GetDealItemUseCase
import cart.usecase.AddMenuItemUseCase
import pricing.PriceFormatter
import menumapping.MenuItemMapper
import menumapping.ProductTextMapper
import topping.ToppingOptionsMapper
import app.image.ImageRepository
import cart.usecase.CustomizeCartItemUseCase
import app.caltadex.ProductAnalyticsTracker
import app.caltadex.CrustMapper
import app.caltadex.DipOptionsProvider

/**
 * Factory object for ProductCustomiseViewModel
 */
object CheckoutViewModelFactory : (Scope, ParametersHolder) -> ProductCustomiseViewModel {
    /**
     * Params is unused, and every input is resolved from the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ProductCustomiseViewModel {
        // Each dependency is fetched unqualified, and Koin throws here if a definition is missing.
        // The type passed to get decides the injection, not the argument name; for example,
        // productTextMapper receives ProductCustomiseMapper.
        return ProductCustomiseViewModel(
            customizeCartItemUseCase = scope.get(CustomizeCartItemUseCase::class, null, null),
            getDealItemUseCase = scope.get(GetDealItemUseCase::class, null, null),
            addMenuItemUseCase = scope.get(AddMenuItemUseCase::class, null, null),
            productTextMapper = scope.get(ProductCustomiseMapper::class, null, null),
            priceFormatter = scope.get<PriceFormatter>(PriceFormatter::class, null, null),
            menuItemMapper = scope.get<MenuItemMapper>(MenuItemMapper::class, null, null),
            textMapper = scope.get<ProductTextMapper>(ProductTextMapper::class, null, null),
            dealAddToCartMapper = scope.get<ToppingOptionsMapper>(ToppingOptionsMapper::class, null, null),
            analytics = scope.get<ProductAnalyticsTracker>(ProductAnalyticsTracker::class, null, null),
            toppingMapper = scope.get<CrustMapper>(CrustMapper::class, null, null),
            imageRepository = scope.get<ImageRepository>(ImageRepository::class, null, null),
            dipOptionsProvider = scope.get<DipOptionsProvider>(DipOptionsProvider::class, null, null)
        )
    }
}
