package com.talnenor.universal.di

import analytics.fullstory.FullStoryAnalyticsHandler
import analytics.fullstory.FullStoryHelper
import analytics.fullstory.StandardAnalyticsConverter
import analytics2.AnalyticTracker
import analytics2.AnalyticsConverter
import analytics2.EventBundleMapper
import analytics2.EventDispatcher
import analytics2.EventListener2
import analytics3.AnalyticsTracker
import analytics3.FirebaseHelper
import app.analytics3.FirebaseAnalyticsTracker
import app.analytics3.FullStoryTracker
import app.analytics3.OptimizelyExperiments
import app.analytics4.EmarsysAnalyticsConverter
import app.analytics4.EmarsysAnalyticsConverterImpl
import app.analytics4.EmarsysEventTracker
import app.di4.LocalisationAnalyticsDefinition
import app.localisation.LocalisationAnalytics
import branch.BranchAnalyticsConverter
import branch.BranchEventHandler
import branch.BranchHelper
import branch.DefaultBranchAnalyticsConverter
import app.startup.OnboardingAnalytics
import optimizely.events.EventConverter
import optimizely.events.OptimizelyEventTracker
import optimizely.events.PurchaseEventConverter
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import storage.KeyValueStore
import ui.BrazeAnalyticsConverter
import ui.BrazeEventTracker
import ui.BrazeHelper
import ui.DefaultBrazeAnalyticsConverter

/**
 * The analytics of the start path, while app/di/modules2/AnalyticsModules.kt can't be built yet
 * (its MoEngage listener needs SDK parts the stand-in doesn't have): the same
 * converters and listeners, under the same qualifiers, for the trackers that build, and the
 * dispatcher fanning events out to them. The screens' analytics classes that the start path
 * injects first come after.
 */
val analyticsStartModule = module {

    /// ---- Firebase ----
    single<FirebaseHelper> { FirebaseAnalyticsTracker(androidContext()) }
    single<AnalyticsConverter> { EventBundleMapper() }
    single<EventListener2>(named("firebase")) {
        AnalyticsTracker(
            analyticsConverter = get<AnalyticsConverter>(),
            firebaseHelper = get<FirebaseHelper>()
        )
    }

    /// ---- FULL STORY ----
    single<FullStoryHelper> { FullStoryTracker(get(), get()) }
    single<analytics.fullstory.AnalyticsConverter> { StandardAnalyticsConverter() }
    single<EventListener2>(named("FullStory")) {
        FullStoryAnalyticsHandler(
            analyticsConverter = get<analytics.fullstory.AnalyticsConverter>(),
            fullStoryHelper = get<FullStoryHelper>()
        )
    }

    /// ---- BRANCH (its helper, set up by the startup, comes from the config module) ----
    single<BranchAnalyticsConverter> { DefaultBranchAnalyticsConverter() }
    single<EventListener2>(named("branch")) {
        BranchEventHandler(
            context = androidContext(),
            branchAnalyticsConverter = get<BranchAnalyticsConverter>(),
            branchHelper = get<BranchHelper>()
        )
    }

    /// ---- Braze (its helper, set up by the startup, comes from the startup module) ----
    single<BrazeAnalyticsConverter> { DefaultBrazeAnalyticsConverter() }
    single<EventListener2>(named("braze")) {
        BrazeEventTracker(
            brazeAnalyticsConverter = get<BrazeAnalyticsConverter>(),
            brazeHelper = get<BrazeHelper>()
        )
    }

    /// ---- EMARSYS ----
    single<EmarsysAnalyticsConverter> { EmarsysAnalyticsConverterImpl() }
    single<EventListener2>(named("Emarsys")) {
        EmarsysEventTracker(get<EmarsysAnalyticsConverter>())
    }

    /// ---- Optimizely ----
    single<KeyValueStore> { OptimizelyExperiments(androidApplication(), get(), get()) }
    single<EventConverter> { PurchaseEventConverter() }
    single<EventListener2>(named("Optimizely")) {
        OptimizelyEventTracker(
            optimizelyHelper = get<KeyValueStore>(),
            converter = get<EventConverter>()
        )
    }

    /// ---- Dispatcher ----
    single<AnalyticTracker> {
        EventDispatcher(
            arrayListOf(
                get<EventListener2>(named("firebase")),
                get<EventListener2>(named("branch")),
                get<EventListener2>(named("braze")),
                get<EventListener2>(named("FullStory")),
                get<EventListener2>(named("Emarsys")),
                get<EventListener2>(named("Optimizely"))
            )
        )
    }

    /// ---- Screen analytics ----
    single<LocalisationAnalytics>(definition = LocalisationAnalyticsDefinition)
    single<OnboardingAnalytics> { OnboardingAnalytics(get(), get(), get(), get(), get()) }
}
