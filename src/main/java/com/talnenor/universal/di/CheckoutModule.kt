package com.talnenor.universal.di

import app.order.payment.AnalyticsTracker
import app.order.payment.OrderMapper
import app.order.payment.PlaceOrderDtoMapper
import app.order.payment.ReactorOrderRepositoryImpl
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
import com.talnenor.universal.data.reactor.order.request.DeliveryAddressMapper
import com.talnenor.universal.data.reactor.order.request.OrderRequestBuilder
import com.talnenor.universal.data.reactor.order.request.OrderRequestBuilderImpl
import com.talnenor.universal.data.reactor.order.request.PartialDeliveryAddressMapper
import com.talnenor.universal.payment.paytm.PaytmServiceImpl
import com.talnenor.universal.payment.razorpay.RazorServiceImpl
import com.talnenor.universal.payment.webpay.WebPayServiceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import paytm.callback.PaytmPaymentUseCase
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
    single<PaytmPaymentUseCase> { PaytmServiceImpl(androidContext()) }
    single<RazorPayRepository> { RazorServiceImpl(androidContext()) }
    single<PriceProvider> { WebPayServiceImpl(androidContext()) }
    single<ReactorOrderRepository> {
        ReactorOrderRepositoryImpl(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    factory<PaymentOptionsUseCase> { PlaceOrderUseCase(get(), get(), get()) }
    factory<CountryPaymentMethodsUseCase> { StoreConfigUseCase(get(), get(), get()) }
    factory<PaymentMethodsForCountryUseCase> { StoreConfigNoDispositionUseCase(get(), get()) }
    factory<PaymentUiMapper> { PaymentMethodMapper() }
}
