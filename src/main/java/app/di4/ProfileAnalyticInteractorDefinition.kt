package app.di4

import analytics2.AnalyticTracker
import app.store.CustomerStatusStore
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.store.UserStore
import profile.viewmodel.ProfileAnalyticInteractor

object ProfileAnalyticInteractorDefinition: Function2<fw.a_2, cw.a_2, ProfileAnalyticInteractor> {
    override fun invoke(p1: fw.a_2, p2: cw.a_2): ProfileAnalyticInteractor {
       // Takes the same five inputs in the same order as AccountPresenterDefinition and
       // LocalisationAnalyticsDefinition. Only the built type differs.
       return  ProfileAnalyticInteractor(
           p1.b(AnalyticTracker::class, null, null),
           p1.b(UserStore::class, null, null),
           p1.b(OrderTimingStore::class, null, null),
           p1.b(MarketConfigStore::class, null, null),
           p1.b(CustomerStatusStore::class, null, null)
       )
    }
}
