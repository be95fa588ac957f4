package com.talnenor.universal.di

import app.config3.MarketConfigMapper
import app.di3.ConfigFactory
import app.di4.ServiceDefinition20
import branch.BranchHelper
import org.koin.dsl.module

/**
 * What the app's start needs besides startupModule: the mapper the config repository turns the
 * market config response with, and the one Branch helper (it keeps whether Branch is ready).
 */
val configModule = module {
    factory<MarketConfigMapper>(definition = ConfigFactory)
    single<BranchHelper>(definition = ServiceDefinition20)
}
