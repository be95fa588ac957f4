package app.di4

import analytics2.AnalyticTracker
import app.localisation.LocalisationAnalytics
import app.store.CustomerStatusStore
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.store.UserStore

object LocalisationAnalyticsDefinition: Function2<fw.a_2, cw.a_2, LocalisationAnalytics> {
    override fun invoke(p1: fw.a_2, p2: cw.a_2): LocalisationAnalytics {
       // Takes the same five inputs in the same order as AccountPresenterDefinition and
       // ProfileAnalyticInteractorDefinition. Only the built type differs.
       return  LocalisationAnalytics(
           p1.b(AnalyticTracker::class, null, null),
           p1.b(UserStore::class, null, null),
           p1.b(OrderTimingStore::class, null, null),
           p1.b(MarketConfigStore::class, null, null),
           p1.b(CustomerStatusStore::class, null, null)
       )
    }
}
