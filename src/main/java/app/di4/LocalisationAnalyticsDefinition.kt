/*
 * Creates LocalisationAnalytics for Koin from the same five unqualified dependencies, in the same
 * order, used by the account presenter and profile interactor definitions. The parameters holder
 * is ignored.
 */
package app.di4

import analytics2.AnalyticTracker
import app.localisation.LocalisationAnalytics
import app.store.CustomerStatusStore
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.store.UserStore

object LocalisationAnalyticsDefinition: Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, LocalisationAnalytics> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): LocalisationAnalytics {
       // The arguments are positional, so their order must follow the LocalisationAnalytics
       // constructor.
       return  LocalisationAnalytics(
           p1.get(AnalyticTracker::class, null, null),
           p1.get(UserStore::class, null, null),
           p1.get(OrderTimingStore::class, null, null),
           p1.get(MarketConfigStore::class, null, null),
           p1.get(CustomerStatusStore::class, null, null)
       )
    }
}
