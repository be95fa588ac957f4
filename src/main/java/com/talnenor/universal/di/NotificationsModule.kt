package com.talnenor.universal.di

import app.di.modules.DateTimeComponentsNameMap
import org.koin.dsl.module

/**
 * Push messages: the FirebaseMessagingService's MessageHandler, chosen by the device's country
 * (MoEngage for IN, Emarsys for GB, none elsewhere) in app/di/modules/DataModules.kt.
 */
val notificationsModule = module {
    includes(DateTimeComponentsNameMap)
}
