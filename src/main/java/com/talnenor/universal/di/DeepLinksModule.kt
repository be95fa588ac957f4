package com.talnenor.universal.di

import app.di4.ServiceDefinition23
import com.talnenor.universal.deeplink.DeepLinkMapper
import org.koin.dsl.module

/**
 * What the deep link handlers of app.di4.deepLinkModule need besides it: the mapper the Branch
 * handler turns referring params and canonical urls with.
 */
val deepLinksModule = module {
    single<DeepLinkMapper>(definition = ServiceDefinition23)
}
