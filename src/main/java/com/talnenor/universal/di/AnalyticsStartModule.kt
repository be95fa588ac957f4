package com.talnenor.universal.di

import analytics.fullstory.FullStoryHelper
import analytics3.FirebaseHelper
import app.analytics3.FirebaseAnalyticsTracker
import app.analytics3.FullStoryTracker
import app.analytics3.OptimizelyExperiments
import app.di4.LocalisationAnalyticsDefinition
import app.localisation.LocalisationAnalytics
import app.startup.OnboardingAnalytics
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import storage.KeyValueStore

/**
 * What the program's analytics module (app/di/modules2/AnalyticsModules.kt, which sets up the
 * converters, the listeners and the dispatcher) takes from elsewhere: the Firebase, FullStory and
 * Optimizely helpers its listeners use (Branch's and Braze's come from the config and startup
 * modules), and the screens' analytics classes that the start path injects first.
 */
val analyticsStartModule = module {
    single<FirebaseHelper> { FirebaseAnalyticsTracker(androidContext()) }
    single<FullStoryHelper> { FullStoryTracker(get(), get()) }
    single<KeyValueStore> { OptimizelyExperiments(androidApplication(), get(), get()) }

    /// ---- Screen analytics ----
    single<LocalisationAnalytics>(definition = LocalisationAnalyticsDefinition)
    single<OnboardingAnalytics> { OnboardingAnalytics(get(), get(), get(), get(), get()) }
}
