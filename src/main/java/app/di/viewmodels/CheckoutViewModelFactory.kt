/*
 * Builds a ProductCustomiseViewModel by resolving each of its twelve constructor dependencies from
 * the given Koin scope. The object has the function type (Scope, ParametersHolder), which is the
 * shape of a Koin definition lambda, so it can be registered directly as one. params is never
 * read, so parameters passed at injection time have no effect on the result. Each invoke
 * constructs a new view model, while the scope's own definitions decide whether the dependencies
 * inside it are shared.
 */
package app.di.viewmodels

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.caltadex.ProductCustomiseViewModel
import app.caltadex.ProductDetailUiMapper as ProductCustomiseMapper
import menu.GetDealItemUseCase
import cart.usecase.AddMenuItemUseCase
import pricing.PriceFormatter
import app.mapper.MenuItemSelectMapper as MenuItemMapper
import app.mapper.CartItemCustomizeMapper as ProductTextMapper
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
     * Several argument names differ from the types they receive: getProductDetailUseCase takes
     * GetDealItemUseCase, attributesHelper takes ImageRepository and dipCalculator takes
     * DipOptionsProvider. A change to any of these types therefore changes which instance reaches
     * that argument.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ProductCustomiseViewModel {
        // Each dependency is fetched unqualified, and Koin throws here if a definition is missing.
        // The type passed to get decides the injection, not the argument name; for example,
        // productItemDetailUiMapper receives ProductCustomiseMapper.
        return ProductCustomiseViewModel(
            updateCartItemUseCase = scope.get(CustomizeCartItemUseCase::class, null, null),
            getProductDetailUseCase = scope.get(GetDealItemUseCase::class, null, null),
            addItemToCartUseCase = scope.get(AddMenuItemUseCase::class, null, null),
            productItemDetailUiMapper = scope.get(ProductCustomiseMapper::class, null, null),
            currencyFormatter = scope.get<PriceFormatter>(PriceFormatter::class, null, null),
            menuItemSelectMapper = scope.get<MenuItemMapper>(MenuItemMapper::class, null, null),
            cartItemCustomizeMapper = scope.get<ProductTextMapper>(ProductTextMapper::class, null, null),
            customiseToppingMapper = scope.get<ToppingOptionsMapper>(ToppingOptionsMapper::class, null, null),
            analyticInteractor = scope.get<ProductAnalyticsTracker>(ProductAnalyticsTracker::class, null, null),
            crustMapper = scope.get<CrustMapper>(CrustMapper::class, null, null),
            attributesHelper = scope.get<ImageRepository>(ImageRepository::class, null, null),
            dipCalculator = scope.get<DipOptionsProvider>(DipOptionsProvider::class, null, null)
        )
    }
}
