/*
 * Registers app-wide Koin bindings that map interfaces to concrete implementations. The navigators
 * and the delivery router are singles, so one instance is shared. The store search use case, field
 * validators and address mapper are factories, so each lookup builds a new object from
 * dependencies resolved by type at that moment. The activity callbacks and the analytics tracker
 * each wrap three named dependencies in a single composite.
 */
package di.modules

import activitycallbacks.ActivityCallbacks
import activitycallbacks.CompositeActivityCallbacks
import activitycallbacks.ToggleableActivityCallbacks
import analytics2.AnalyticTracker
import analytics2.EventDispatcher
import analytics2.EventListener2
import app.address.LocalisationAddressUseCase
import app.address.PlaceRepository
import app.localisation.query.StoreListQuery
import app.localisation2.StoreSearchUseCase
import app.localisation3.DeliveryRouter
import app.localisation3.DeliveryRouterImpl
import app.marketconfig.api.FieldValidators
import app.menu4.MenuNavigator
import app.menu4.MenuNavigatorImpl
import app.provider.ProviderHolder
import app.store.MarketConfigStore
import app.support.StringProvider
import app.marketconfig.impl.MarketFieldValidators
import com.talnenor.universal.data.reactor.order.request.DeliveryAddressMapper
import com.talnenor.universal.data.reactor.order.request.PartialDeliveryAddressMapper
import com.talnenor.universal.feature.home.HomeNavigator
import com.talnenor.universal.feature.home.HomeNavigatorImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module

val appModule = module {
    single<HomeNavigator> { HomeNavigatorImpl() }
    single<MenuNavigator> { MenuNavigatorImpl() }
    single<DeliveryRouter> { DeliveryRouterImpl() }

    // Koin resolves the three constructor arguments by type each time this factory runs.
    factory<LocalisationAddressUseCase> {
        StoreSearchUseCase(get<PlaceRepository>(), get<StoreListQuery>(), get<ProviderHolder>())
    }

    factory<FieldValidators> {
        MarketFieldValidators(get<StringProvider>(), get<MarketConfigStore>())
    }

    factory<DeliveryAddressMapper> {
        PartialDeliveryAddressMapper()
    }
    // Koin builds this once. It resolves the three named handlers on first use and passes them in
    // the listed order. A qualifier that has no registered definition makes that first resolution
    // throw.
    single<ToggleableActivityCallbacks> {
        CompositeActivityCallbacks(
            arrayListOf(
                get<ActivityCallbacks>(named("DefaultDeepLinkHandler")),
                get<ActivityCallbacks>(named("BranchDeepLinkHandler")),
                get<ActivityCallbacks>(named("EmarsysDeepLinkHandler")),
            )
        )
    }
    // Same pattern for analytics: one shared EventDispatcher over the firebase, branch and Emarsys
    // listeners, in that order.
    single<AnalyticTracker> {
        EventDispatcher(
            arrayListOf(
                get<EventListener2>(named("firebase")),
                get<EventListener2>(named("branch")),
                get<EventListener2>(named("Emarsys")),
            )
        )
    }
}
