package com.talnenor.universal.di

import app.analytics3.AttributesHelperImpl
import app.cart.UpSellApi
import app.coupon2.CouponAnalytics
import app.coupon2.CouponMapper
import app.coupon2.DefaultCouponMapper
import app.image.ImageRepository
import org.koin.android.ext.koin.androidContext
import reactor.AddDiscountUseCaseImpl
import reactor.ApplyCouponUseCaseImpl
import reactor.GetProductUseCaseImpl
import usecase2.AddDiscountUseCase
import usecase2.ApplyCouponUseCase
import usecase2.GetProductUseCase
import app.caltadex.CartPriceMapper
import app.caltadex.CartSummaryMapper
import app.caltadex.CouponDealsViewModel
import app.caltadex.LastOrderItemsMapper
import app.caltadex.MenuPageViewModel
import app.lastorder.LastOrderItemFactory
import app.lastorder.LastOrderItemFactoryImpl
import app.mapper.MenuItemSelectMapper
import app.mapper.MenuItemSelectMapperImpl
import app.menu4.LastOrderMapper
import app.caltadex.ProductAnalyticsTracker
import app.category.CategoryProvider
import app.di3.CategoryMapperDefinition
import app.di3.CategoryRepositoryDefinition
import app.di3.ConfigApiServiceFactory
import app.di3.MenuApiServiceFactory
import app.di4.ConfigStoreProvider
import app.menu.GetMenuCategoriesUseCase
import app.menu.ReactorGetMenuByCategoryUseCase
import app.menu.ReactorGetMenuListUseCase
import app.menu.ReactorMenuRepository
import app.menu3.CategoryCache
import app.menu2.DispositionCategoryCache
import app.menu2.MenuApi
import app.menu2.MenuItemFactory
import app.menu2.MenuItemMapper
import app.menu2.ReactorMenuRepositoryImpl
import category.CategoryMapper
import config.ImageRatios
import config.RatioProvider
import menu.GetCategoriesUseCase
import menu.GetItemsUseCase
import menu.GetMenuItemsUseCase
import menu.MenuFilterStore
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * What the menu screen (MenuFragment, MenuPageFragment) needs: the categories from the category
 * config (CategoryService, registered in appModule), the products per category, and the menu
 * filter that every page shares.
 */
val menuModule = module {
    // Categories
    factory<CategoryMapper>(definition = CategoryMapperDefinition)
    single<CategoryProvider>(definition = CategoryRepositoryDefinition)
    factory<GetCategoriesUseCase> { GetMenuCategoriesUseCase(get(), get()) }

    // Products of a category; the filter keeps its state, so all pages share one
    single<MenuFilterStore>(definition = ConfigStoreProvider)
    factory<GetMenuItemsUseCase> { ReactorGetMenuByCategoryUseCase(get(), get(), get(), get()) }

    // The products themselves: the menu and up-sell APIs on the default Retrofit, the menu mapper
    // and the repository that reads the menu for the current disposition
    single<MenuApi>(definition = ConfigApiServiceFactory)
    single<UpSellApi>(definition = MenuApiServiceFactory)
    single<MenuItemFactory> { MenuItemMapper(get()) }
    single<CategoryCache> { DispositionCategoryCache(get(), get()) }
    single<ReactorMenuRepository> {
        ReactorMenuRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    factory<GetItemsUseCase> { ReactorGetMenuListUseCase(get(), get()) }

    // The product, deal and menu page events
    single<ProductAnalyticsTracker> { ProductAnalyticsTracker(get(), get(), get(), get(), get()) }

    // The menu screen: its basket bar and its view model
    factory<CartPriceMapper> { CartSummaryMapper(get(), get()) }
    viewModel {
        CouponDealsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }

    // The coupon offer banner of the menu screen: the offer's product, its row, applying it as a
    // discount and its events
    factory<GetProductUseCase> { GetProductUseCaseImpl(get(), get()) }
    factory<CouponMapper> { DefaultCouponMapper(get()) }
    factory<ApplyCouponUseCase> { ApplyCouponUseCaseImpl(get(), get()) }
    factory<AddDiscountUseCase> { AddDiscountUseCaseImpl(get(), get()) }
    factory<CouponAnalytics> { CouponAnalytics(get()) }

    // The attribute icons (vegetarian, spicy, calories) the menu rows show, loaded once
    single<ImageRepository> { AttributesHelperImpl(androidContext(), get()) }

    // The width to height ratios of the menu's (and the home banner's) pictures
    single<RatioProvider> { ImageRatios() }

    // A category's page: its products, the last order offered again and adding an item to the cart
    factory<LastOrderItemFactory> { LastOrderItemFactoryImpl(get(), get()) }
    factory<LastOrderItemsMapper> { LastOrderMapper(get()) }
    factory<MenuItemSelectMapper> { MenuItemSelectMapperImpl() }
    viewModel {
        MenuPageViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
}
