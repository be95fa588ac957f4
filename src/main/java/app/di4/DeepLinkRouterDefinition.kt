package app.di4

import analytics2.AnalyticTracker
import app.navigation.actions.ActionQueue
import app.store.OrderTimingStore
import com.talnenor.universal.deeplink.DefaultDeepLinkHandler
import com.talnenor.universal.deeplink.DefaultDeepLinkNavigator

/**
 * Despite the file name, this builds DefaultDeepLinkHandler. DeepLinkModuleConfig registers it
 * under "DefaultDeepLinkHandler".
 */
object DeepLinkRouterDefinition: Function2<fw.a_2, cw.a_2, DefaultDeepLinkHandler> {
    override fun invoke(p1: fw.a_2, p2: cw.a_2): DefaultDeepLinkHandler {
       return  DefaultDeepLinkHandler(
           p1.b(DefaultDeepLinkNavigator::class, null, null),
           p1.b(ActionQueue::class, null, null),
           p1.b(OrderTimingStore::class, null, null),
           p1.b(AnalyticTracker::class, null, null)
       )
    }
}
