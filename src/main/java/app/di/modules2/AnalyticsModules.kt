/*
 * Registers analytics singletons in a Koin module: each provider gets a converter bound to its own
 * interface and a listener bound to EventListener2 under a string qualifier. A dispatcher bound to
 * AnalyticTracker collects seven listeners by those qualifiers. The qualifiers are case-sensitive
 * and must match exactly between the definitions and the lookups. Definitions are resolved only
 * when first requested, so the FullStory and MoEngage listeners can be declared after the
 * dispatcher that uses them.
 */
package app.di.modules2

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
import app.analytics.MoEngageAnalyticsListener
import app.analytics.MoengageEventMapper
import app.analytics.ServiceSource
import app.analytics4.EmarsysAnalyticsConverter
import app.analytics4.EmarsysAnalyticsConverterImpl
import app.analytics4.EmarsysEventTracker
import optimizely.events.EventConverter
import optimizely.events.OptimizelyEventTracker
import optimizely.events.PurchaseEventConverter
import storage.KeyValueStore
import branch.BranchAnalyticsConverter
import branch.BranchEventHandler
import branch.BranchHelper
import branch.DefaultBranchAnalyticsConverter
import ui.BrazeAnalyticsConverter
import ui.BrazeEventTracker
import ui.BrazeHelper
import ui.DefaultBrazeAnalyticsConverter
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

object AnalyticsModules {
    /**
     * The helpers and KeyValueStore are fetched with get but not defined here, so the modules
     * loaded alongside this one must supply them.
     */
    val analyticsModule = module {

        /// ---- Converter ----
        single<AnalyticsConverter> { EventBundleMapper() }

        /// ---- Listener ----
        single<EventListener2>(named("firebase")) {
            // Takes the converter bound to the analytics2 AnalyticsConverter interface, not the
            // FullStory one.
            AnalyticsTracker(
                analyticsConverter = get<AnalyticsConverter>(),
                firebaseHelper = get<FirebaseHelper>()
            )
        }

        /// ---- BRANCH ----

        single<BranchAnalyticsConverter> { DefaultBranchAnalyticsConverter() }

        // androidContext() only works if an Android context was registered when Koin started.
        single<EventListener2>(named("branch")) {
            BranchEventHandler(
                context = androidContext(),
                branchAnalyticsConverter = get<BranchAnalyticsConverter>(),
                branchHelper = get<BranchHelper>()
            )
        }

        /// ---- Braze ----

        single<BrazeAnalyticsConverter> { DefaultBrazeAnalyticsConverter() }

        single<EventListener2>(named("braze")) {
            BrazeEventTracker(
                brazeAnalyticsConverter = get<BrazeAnalyticsConverter>(),
                brazeHelper = get<BrazeHelper>()
            )
        }

        /// ---- EMARSYS ----

        single<EmarsysAnalyticsConverter> { EmarsysAnalyticsConverterImpl() }

        // The converter is passed by position rather than by name, unlike the other trackers.
        single<EventListener2>(named("Emarsys")) {
            EmarsysEventTracker(get<EmarsysAnalyticsConverter>())
        }

        /// ---- Optimizely ----
        single<EventConverter> { PurchaseEventConverter() }

        // The parameter named optimizelyHelper receives the KeyValueStore singleton.
        single<EventListener2>(named("Optimizely")) {
            OptimizelyEventTracker(
                optimizelyHelper = get<KeyValueStore>(),
                converter = get<EventConverter>()
            )
        }
        /// ---- Dispatcher ----
        single<AnalyticTracker> {
            // Building the dispatcher resolves all seven listeners, so a name that doesn't match a
            // definition makes resolving AnalyticTracker fail; the list order is the order the
            // listeners are handed to EventDispatcher.
            EventDispatcher(
                arrayListOf(
                    get<EventListener2>(named("firebase")),
                    get<EventListener2>(named("branch")),
                    get<EventListener2>(named("braze")),
                    get<EventListener2>(named("FullStory")),
                    get<EventListener2>(named("Emarsys")),
                    get<EventListener2>(named("Optimizely")),
                    get<EventListener2>(named("MOENGAGE"))
                )
            )
        }

        /// ---- FULL STORY ----

        single<analytics.fullstory.AnalyticsConverter> { StandardAnalyticsConverter() }

        // The fully qualified analytics.fullstory.AnalyticsConverter keeps this binding separate
        // from the analytics2 one that Firebase uses.
        single<EventListener2>(named("FullStory")) {
            FullStoryAnalyticsHandler(
                analyticsConverter = get<analytics.fullstory.AnalyticsConverter>(),
                fullStoryHelper = get<FullStoryHelper>()
            )
        }

        //MOENGAGE
        single<ServiceSource> { MoengageEventMapper(androidContext()) }
        // The ServiceSource singleton, built as MoengageEventMapper, is passed in as the
        // converter.
        single<EventListener2>(named("MOENGAGE")) {
            MoEngageAnalyticsListener(
                moengageAnalyticsConverter = get<ServiceSource>(),
                context = androidContext()
            )
        }
    }
}
