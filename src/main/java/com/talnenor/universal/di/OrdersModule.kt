package com.talnenor.universal.di

import app.inappreview.CheckInAppReviewUseCase
import app.ordertracking.AnalyticInteractor
import app.ordertracking.OrderSummaryUrlBuilder
import app.ordertracking.OrderTrackerMapper
import app.ordertracking.OrderTrackerViewModel
import app.services.AnalyticsService
import app.services.SessionService
import auth2.EmailValidationUseCase
import org.koin.dsl.module
import usecase.TransactionSummaryUseCase

/**
 * What the track order screen and the rewards screens need: the order summary link (the market's
 * web domain, from the home module, and the saved order transaction), the tracking page's link
 * and message sorting, the in-app review check, and the loyalty account with its rewards.
 */
val ordersModule = module {
    // Track order
    factory<EmailValidationUseCase> { TransactionSummaryUseCase(get(), get()) }
    factory<OrderTrackerMapper> { OrderSummaryUrlBuilder() }
    factory { CheckInAppReviewUseCase(get(), get()) }
    factory { AnalyticInteractor(get(), get(), get(), get(), get()) }
    factory { OrderTrackerViewModel(get(), get(), get(), get(), get()) }
    factory { SessionService() }
    factory { AnalyticsService() }
}
