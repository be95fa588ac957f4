/*
 * Tells Koin how to build each part of the home screen and its "order again" row. The lambdas ask
 * for each constructor argument with get(), which Koin matches by parameter type. Nothing is built
 * when the module loads. Each object is made when something first asks for it, so a type that no
 * loaded module provides fails only then, for example when HomeViewModel is first resolved.
 * Factory bindings give a new object on each request, while the three single bindings (promotion
 * cache, promotion API and order history service) are made once and shared by everything that asks
 * for them.
 */
package com.talnenor.universal.di

import account.usecase.NotificationPermissionUseCase
import account.usecase.NotificationPrimerUseCase
import app.account.GetNotificationPushPrimerUseCaseImpl
import app.account.ShowNotificationPushPrimerUseCaseImpl
import app.content.GetCategoriesUseCase
import app.content.GetHomeConfigUseCase
import app.content.GetPromotionsUseCase
import app.config3.PromotionApi
import app.di3.ConfigServiceApiSingleton
import app.di3.PromotionRepositoryDefinition
import app.di3.CartPresenterFactory
import app.di3.CartSessionFactory
import app.di3.CartUseCaseFactory
import app.di3.CartViewModelFactory
import app.di3.ProfileUseCaseDefinition
import app.di3.SingleUseCaseDefinition
import app.di3.TokenServiceDefinition
import app.di4.ServiceDefinition16
import app.di4.RepositoryDefinition
import app.localisation.DispositionArgProvider
import auth2.TokenValidationUseCase
import usecase.MarketConfigUseCase
import app.di5.PaymentFactory
import app.home.ui.LoyaltyTextMapper
import app.home.usecase.CategoryUseCase
import app.home.usecase.HomeRepository
import app.home.usecase.PromotionRepository
import app.home.usecase.PromotionUseCase
import app.home.viewmodel.LoyaltyTextFormatter
import app.menu3.PromotionCache
import app.orderhistory.AddLastOrderItemToCartUseCaseImpl
import app.orderhistory.AddLastOrderToCartUseCaseImpl
import app.orderhistory.GetLastOrderUseCaseImpl
import app.orderhistory.OrderHistoryRepository
import app.orderhistory.StoreLastOrderUseCaseImpl
import app.orderhistory2.OrderHistoryConverter
import app.orderhistory2.OrderHistoryService
import app.reactor.promotion.HomeConfigMapper
import app.reactor.promotion.PromotionMapper
import cartorders.CartItemUseCase
import cartorders.GetCartItems
import cartorders.LastOrderQuery
import cartorders.OrderHistoryQuery
import cartorders.ValidateCartDeals
import com.talnenor.universal.domain.reactor.orderhistory.OrderHistoryReactor
import formatter.RoloFormatter
import jr.BannerAnalyticsTracker
import home.HomeAnalytics
import org.koin.android.ext.koin.androidContext
import jr.HomeMapper
import jr.HomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import rolo.RoloMapper

/**
 * What the home screen needs: the mapper of its home config (LocalHomeService, which reads the
 * bundled home_config, comes from the API module), categories, hot deals, banners and their mappers.
 */
val homeModule = module {
    // Home config
    factory<HomeConfigMapper>(definition = CartPresenterFactory)
    // These bindings take a ready-made definition object instead of a lambda. The type parameter
    // is the key that get() calls elsewhere must match, because Koin looks up a definition only by
    // that declared type.
    factory<HomeRepository>(definition = ProfileUseCaseDefinition)
    factory<GetHomeConfigUseCase>(definition = PaymentFactory)

    // Categories without the deals one (CategoryProvider and CategoryMapper are in menuModule)
    factory<GetCategoriesUseCase> { CategoryUseCase(get(), get()) }

    // Hot deals
    factory<PromotionMapper>(definition = CartViewModelFactory)
    // Because this is a single, every definition that gets a PromotionCache receives the same
    // object, and what it holds lasts as long as the Koin container.
    single<PromotionCache>(definition = SingleUseCaseDefinition)
    // Created on first request and then reused by every later get<PromotionApi>().
    single<PromotionApi>(definition = ConfigServiceApiSingleton)
    factory<PromotionRepository>(definition = PromotionRepositoryDefinition)
    factory<GetPromotionsUseCase> { PromotionUseCase(get(), get()) }

    // The screen
    factory { BannerAnalyticsTracker(get(), get(), get(), get(), get()) }
    // androidContext() gives the context passed to Koin at startup; Koin throws if the container
    // was started without one.
    factory { HomeAnalytics(get(), get(), get(), get(), get(), androidContext()) }
    // Koin keeps this view model in the ViewModelStoreOwner that asks for it, so it outlives
    // configuration changes. Each of its 25 get() calls is resolved by parameter type, so two
    // parameters of the same type would receive the same binding.
    viewModel {
        HomeViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }

    // The order time and place shown at the top
    factory<DispositionArgProvider>(definition = RepositoryDefinition)

    // The market's web domain
    factory<TokenValidationUseCase> { MarketConfigUseCase(get(), get()) }

    // Rows of the home screen
    factory<HomeMapper>(definition = ServiceDefinition16)

    // Rewards header
    factory<LoyaltyTextFormatter> { LoyaltyTextMapper(get(), get()) }

    // Push primer
    factory<NotificationPrimerUseCase> { GetNotificationPushPrimerUseCaseImpl(get(), get()) }
    // Each push primer interface has its own implementation class, and neither binding falls back
    // to the other.
    factory<NotificationPermissionUseCase> { ShowNotificationPushPrimerUseCaseImpl(get(), get()) }

    // Last order ("order again")
    factory<RoloFormatter> { RoloMapper(get()) }
    // A single, so every consumer in the order history chain below shares one service object.
    single<OrderHistoryService>(definition = TokenServiceDefinition)
    factory<OrderHistoryConverter>(definition = CartSessionFactory)
    factory<OrderHistoryRepository>(definition = CartUseCaseFactory)
    // From here on the classes are bound under interfaces whose names differ from theirs, for
    // example StoreLastOrderUseCaseImpl under GetCartItems. Koin looks bindings up only by the
    // declared type, so a get() for the class itself finds no definition.
    factory<OrderHistoryQuery> { OrderHistoryReactor(get(), get(), get(), get(), get()) }
    factory<LastOrderQuery> { GetLastOrderUseCaseImpl(get(), get()) }
    factory<GetCartItems> { StoreLastOrderUseCaseImpl(get(), get()) }
    factory<ValidateCartDeals> { AddLastOrderToCartUseCaseImpl(get(), get()) }
    factory<CartItemUseCase> { AddLastOrderItemToCartUseCaseImpl(get(), get()) }
}
