package com.talnenor.universal.di

import app.cart.CartItemApi
import app.cart.CartStore
import app.cart.update.CartUpdateDebouncer
import app.cart2.CartEventsViewModel
import app.cart2.CartViewModel
import app.cart2.CartSummaryMapperImpl
import app.di.viewmodels.ProfileViewModelFactory
import app.di3.CartCustomizeMapperFactory
import app.di3.CartDefinition
import app.di3.CartItemMapperFactory
import app.di3.CartRequestBuilderFactory
import app.di3.CartServiceApiFactory
import app.di3.CartSummaryMapperFactory
import app.di3.DefaultDispositionMapperFactory
import app.di3.MenuItemMapperFactory
import app.di3.PreferencesStoreDefinition
import app.di3.RoloMapperDefinition
import app.di5.BasketFactory
import app.di5.DeliveryFactory
import app.di5.MenuFactory
import app.di5.OrderSummaryFactory
import app.di5.ProductCartFactory
import app.giftcard.RemoveGiftCardFromCartUseCase
import app.payment.usecase.CartPaymentUseCase
import app.reactor.cart.ReactorAddDealVoucherToCartUseCase
import app.reactor.cart.ReactorAddItemToCartUseCase
import app.reactor.cart.ReactorCartRepository
import app.reactor.cart.ReactorGetCartSummaryUseCase
import app.reactor.cart.ReactorGetCartUseCase
import app.reactor.cart.ReactorIsCartEmptyUseCase
import app.reactor.cart.ReactorRefreshCartUseCase
import cart.mapping.CartSummaryMapper
import cart.mapping.DispositionMapper
import cart.usecase.AddMenuItemUseCase
import cart.usecase.ApplyCouponUseCase
import cart.usecase.CartCountUseCase
import cart.usecase.CartFlagUseCase
import cart.usecase.CartQueryUseCase
import cart.usecase.CartUseCase
import cart.usecase.CartUseCaseAlt
import cart.usecase.CustomizeCartItemUseCase
import cart.usecase.RemoveCartItemsUseCase
import cart.usecase.UpdateCartItemsUseCase
import com.talnenor.universal.data.reactor.cart.mapper.CartItemCustomizeToItemRequestMapper
import com.talnenor.universal.data.reactor.cart.mapper.CartItemToItemRequestMapper
import com.talnenor.universal.data.reactor.cart.mapper.MenuItemSelectToItemRequestMapper
import com.talnenor.universal.data.reactor.cart.request.CartRequestBuilder
import com.talnenor.universal.data.reactor.cart.request.RoloRequestMapper
import app.cart.callbacks.CartUiMapper
import app.cart.callbacks.GiftCardCellFactory
import app.cart.callbacks.LoyaltyCellFactory
import app.cart2.CartItemsProvider
import app.cart2.GiftCardItemsProvider
import app.cart2.LoyaltyItemsProvider
import com.talnenor.universal.feature.cart.viewholder.CheckoutPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import app.cart2.CartAnalyticsImpl
import app.coupon2.CouponViewModel
import ui.span.SpannableBuilderFactory
import ui.span.SpannableBuilderFactoryImpl
import org.koin.dsl.module
import reactor.RemoveDiscountUseCaseImpl
import usecase2.RemoveDiscountUseCase

/**
 * The cart: its backend service, the stored cart summary, the request builder and mappers, the
 * repository, the cart use cases and the cart screen's view models.
 */
val cartModule = module {
    single<CartItemApi>(definition = CartServiceApiFactory)
    // One stored cart summary for every reader and writer.
    single<CartStore>(definition = PreferencesStoreDefinition)
    factory<CartSummaryMapper>(definition = CartSummaryMapperFactory)
    factory<DispositionMapper>(definition = DefaultDispositionMapperFactory)
    factory<CartItemToItemRequestMapper>(definition = CartItemMapperFactory)
    factory<MenuItemSelectToItemRequestMapper>(definition = MenuItemMapperFactory)
    factory<CartItemCustomizeToItemRequestMapper>(definition = CartCustomizeMapperFactory)
    factory<RoloRequestMapper>(definition = RoloMapperDefinition)
    factory<CartRequestBuilder>(definition = CartRequestBuilderFactory)
    single<ReactorCartRepository>(definition = CartDefinition)

    factory<CartUseCase> { ReactorGetCartUseCase(get(), get()) }
    factory<CartUseCaseAlt> { ReactorGetCartSummaryUseCase(get(), get()) }
    factory<CartQueryUseCase> { ReactorRefreshCartUseCase(get(), get()) }
    factory<CartFlagUseCase> { ReactorIsCartEmptyUseCase(get(), get()) }
    factory<AddMenuItemUseCase> { ReactorAddItemToCartUseCase(get(), get()) }
    factory<ApplyCouponUseCase> { ReactorAddDealVoucherToCartUseCase(get(), get()) }
    factory<CustomizeCartItemUseCase>(definition = ProductCartFactory)
    factory<UpdateCartItemsUseCase>(definition = OrderSummaryFactory)
    factory<RemoveCartItemsUseCase>(definition = MenuFactory)
    factory<CartCountUseCase>(definition = BasketFactory)
    factory<CartPaymentUseCase>(definition = DeliveryFactory)
    factory<RemoveDiscountUseCase> { RemoveDiscountUseCaseImpl(get(), get()) }
    factory<giftcard3.CartUseCase> { RemoveGiftCardFromCartUseCase(get(), get(), get()) }

    // The checkout bar's summary and the debounced quantity updates of the cart screen.
    factory<app.cart2.CartSummaryMapper> { CartSummaryMapperImpl(get(), get()) }
    factory { CartUpdateDebouncer() }
    viewModel<CartEventsViewModel>(definition = ProfileViewModelFactory)
    // The styled texts of the cart's rows (option lists, coupon and gift card messages).
    factory<SpannableBuilderFactory> { SpannableBuilderFactoryImpl() }
    // The cart screen's rows: items, coupon, gift card and loyalty rows, totals.
    factory<GiftCardItemsProvider> { GiftCardCellFactory(get(), get(), get()) }
    factory<LoyaltyItemsProvider> { LoyaltyCellFactory(get(), get(), get(), get()) }
    factory<CartItemsProvider> { CartUiMapper(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // The cart rows' routes, through the cart navigator that MainActivity hands its NavController.
    factory { CheckoutPresenter(get()) }
    // The cart screen's analytics.
    single { CartAnalyticsImpl(get(), get(), get(), get(), get()) }
    // The cart screen; its analytics, list mapper, order-time, payment, loyalty, menu and store
    // parts come from the modules of those areas.
    viewModel {
        CartViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }
    // The coupon screen: redeems an entered or listed code and applies a discount to the cart;
    // its use cases, coupon mapper and events come from the menu and data modules.
    viewModel { CouponViewModel(get(), get(), get(), get(), get(), get()) }
}
