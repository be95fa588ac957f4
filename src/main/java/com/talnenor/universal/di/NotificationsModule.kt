package com.talnenor.universal.di

import app.di.modules.DateTimeComponentsNameMap
import org.koin.dsl.module
import review.PlayInAppReviewLauncher
import review.ReviewFlowLauncher

/**
 * Push messages: the FirebaseMessagingService's MessageHandler, chosen by the device's country
 * (MoEngage for IN, Emarsys for GB, none elsewhere) in app/di/modules/DataModules.kt.
 * The review prompt of the track order screen: Play's in-app review.
 */
val notificationsModule = module {
    includes(DateTimeComponentsNameMap)
    single<ReviewFlowLauncher> { PlayInAppReviewLauncher() }
}
