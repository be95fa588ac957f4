/*
 * Registers with Koin the objects checkout is built from: order and address mappers, the order
 * request builder, three payment-provider services, the order repository, the payment-method use
 * cases, the checkout sheet's use cases and repositories, and three view models. Each get() is
 * filled by the type of the constructor parameter it stands in, when that instance is first
 * requested, so a missing binding fails then rather than when the module loads. A factory gives
 * each request a new object; a single keeps one per Koin container, shared by every consumer.
 */
package com.talnenor.universal.di

import account.usecase.GetPhoneCountryUseCase
import account.usecase.SetPaymentMethodUseCase
import app.account.PaymentUseCaseImpl
import app.account.UpdateUserNameUseCaseImpl
import app.checkout.CheckoutReactor
import app.di3.CheckoutUseCaseFactory
import app.di4.PresenterDefinition
import app.payment.usecase.CheckoutStreamProvider
import app.checkout.address.AddressEntityMapper
import app.checkout.address.AddressEntityMapperImpl
import app.checkout.address.ReactorCheckoutRepositoryImpl
import app.inappreview.UpdateOrderCountUseCase
import app.localisation.query.StoreFlagQuery
import app.localisation2.StoreStatusUseCase
import checkout.CheckoutRepositoryImpl
import checkout.CheckoutUiMapper
import checkout3.CheckoutBuilder
import checkout3.DispositionUiMapper
import checkout3.DispositionViewModel
import app.checkout.CheckoutSummaryReactor
import app.checkout2.CheckoutUseCase
import app.checkout2.ClearCheckoutUseCase
import app.order.payment.AnalyticsTracker
import app.order.payment.OrderMapper
import app.order.payment.PlaceOrderDtoMapper
import app.order.payment.ReactorOrderRepositoryImpl
import app.payment.PaymentPreferencesViewModel
import app.payment.PaymentUiMapper
import app.payment.usecase.CountryPaymentMethodsUseCase
import app.payment.usecase.PaymentMethodsForCountryUseCase
import app.payment.usecase.PaymentOptionsUseCase
import app.razorpay.RazorPayRepository
import app.savepayment.PaymentMethodMapper
import checkout2.PlaceOrderUseCase
import checkout2.ReactorOrderRepository
import checkout2.StoreConfigNoDispositionUseCase
import checkout2.StoreConfigUseCase
import auth2.TransactionUseCase
import checkout3.CheckoutTrackingAnalytics
import com.talnenor.universal.data.reactor.order.request.DeliveryAddressMapper
import com.talnenor.universal.data.reactor.order.request.OrderRequestBuilder
import com.talnenor.universal.data.reactor.order.request.OrderRequestBuilderImpl
import com.talnenor.universal.data.reactor.order.request.PartialDeliveryAddressMapper
import com.talnenor.universal.payment.paytm.PaytmServiceImpl
import com.talnenor.universal.payment.razorpay.RazorServiceImpl
import com.talnenor.universal.payment.webpay.WebPayServiceImpl
import com.talnenor.universal.presentation.checkout.CheckoutViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import paytm.callback.PaytmPaymentUseCase
import usecase.TransactionDetailUseCase
import webclient.PriceProvider

/**
 * Checkout: placing the order (preauthorise, the payment step of the chosen method, place) and
 * the payment methods the market and store offer.
 */
val checkoutModule = module {
    factory<OrderMapper> { PlaceOrderDtoMapper() }
    factory<DeliveryAddressMapper> { PartialDeliveryAddressMapper() }
    factory<OrderRequestBuilder> { OrderRequestBuilderImpl(get()) }
    factory { AnalyticsTracker(get()) }
    // The three payment services are singles built with androidContext(), the application Context
    // Koin was started with, rather than any screen's context.
    single<PaytmPaymentUseCase> { PaytmServiceImpl(androidContext()) }
    single<RazorPayRepository> { RazorServiceImpl(androidContext()) }
    single<PriceProvider> { WebPayServiceImpl(androidContext()) }
    // As a single, this one repository instance and whatever it holds are shared by every use case
    // and view model that asks for ReactorOrderRepository. Its fifteen get() calls are matched to
    // constructor parameters by type.
    single<ReactorOrderRepository> {
        ReactorOrderRepositoryImpl(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    factory<PaymentOptionsUseCase> { PlaceOrderUseCase(get(), get(), get()) }
    factory<CountryPaymentMethodsUseCase> { StoreConfigUseCase(get(), get(), get()) }
    factory<PaymentMethodsForCountryUseCase> { StoreConfigNoDispositionUseCase(get(), get()) }
    factory<PaymentUiMapper> { PaymentMethodMapper() }

    // The checkout sheet's view model and the parts of it that compile so far.
    factory<CheckoutUseCase> { CheckoutReactor(get(), get()) }
    factory<ClearCheckoutUseCase> { CheckoutSummaryReactor(get(), get()) }
    factory<TransactionUseCase> { TransactionDetailUseCase(get(), get()) }
    factory<GetPhoneCountryUseCase> { PaymentUseCaseImpl(get(), get()) }
    // Bound through a definition object instead of a lambda, so the dependencies of
    // CheckoutStreamProvider are resolved inside that definition, not here.
    factory<CheckoutStreamProvider>(definition = CheckoutUseCaseFactory)
    factory<SetPaymentMethodUseCase> { UpdateUserNameUseCaseImpl(get(), get(), get()) }
    // A factory without a type argument registers under the concrete class, so consumers must ask
    // for CheckoutTrackingAnalytics itself, not an interface.
    factory { CheckoutTrackingAnalytics(get(), get(), get(), get(), get(), get()) }
    factory<AddressEntityMapper> { AddressEntityMapperImpl() }
    factory<app.checkout.CheckoutRepository> { ReactorCheckoutRepositoryImpl(get(), get(), get(), get()) }
    factory<CheckoutBuilder> { CheckoutUiMapper(get(), get(), get(), get(), get(), get(), get(), get()) }
    // checkout3.CheckoutRepository and app.checkout.CheckoutRepository are distinct types with
    // separate bindings. Only this one is a single and shared; the other is rebuilt for each
    // request.
    single<checkout3.CheckoutRepository> { CheckoutRepositoryImpl(get(), get(), get()) }
    factory<StoreFlagQuery> { StoreStatusUseCase(get(), get(), get(), get(), get()) }
    factory { UpdateOrderCountUseCase(get(), get()) }
    // The 27 positional get() calls must match the constructor's parameter count, or this line no
    // longer compiles. The viewModel definition keeps one instance per ViewModelStore owner, so it
    // survives configuration changes of the screen that holds it.
    viewModel {
        CheckoutViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }

    // The store-not-available sheet (StoreNotAvailableBottomSheet) of home, cart and checkout.
    factory<DispositionUiMapper>(definition = PresenterDefinition)
    // A separate instance is created for each ViewModelStore owner that requests it.
    viewModel { DispositionViewModel(get(), get()) }

    // The preferred payment screen (SavePaymentFragment) of the profile.
    viewModel { PaymentPreferencesViewModel(get(), get(), get(), get()) }
}
