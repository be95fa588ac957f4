/*
 * Supplies a Koin definition that resolves four dependencies by type from the given scope and
 * passes them to a new DefaultDeepLinkHandler, so Koin can call it whenever that handler is
 * requested.
 */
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
object DeepLinkRouterDefinition: Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DefaultDeepLinkHandler> {
    /**
     * The parameters holder is never read, so callers cannot pass values in; each lookup uses no
     * qualifier and no parameters, and Koin fails at resolution if a type has no definition.
     */
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): DefaultDeepLinkHandler {
       // Arguments are positional, so their order must match the handler's constructor.
       return  DefaultDeepLinkHandler(
           p1.get(DefaultDeepLinkNavigator::class, null, null),
           p1.get(ActionQueue::class, null, null),
           p1.get(OrderTimingStore::class, null, null),
           p1.get(AnalyticTracker::class, null, null)
       )
    }
}
