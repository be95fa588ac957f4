/*
 * Creates the Branch deep link handler from six unqualified dependencies plus the handler
 * registered under the DefaultDeepLinkHandler qualifier. DeepLinkModuleConfig registers the result
 * as the singleton named BranchDeepLinkHandler, and the handler chain then resolves it under that
 * name.
 */
package app.di4

import activitycallbacks.ActivityCallbacks
import app.navigation.actions.ActionQueue
import app.store.OrderTimingStore
import app.support.StringProvider
import branch.BranchHelper
import com.talnenor.universal.deeplink.BranchDeepLinkHandler
import com.talnenor.universal.deeplink.BranchDeepLinkNavigator
import com.talnenor.universal.deeplink.DeepLinkMapper
import org.koin.core.qualifier.named

object DeepLinkHandlerDefinition: Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, BranchDeepLinkHandler> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): BranchDeepLinkHandler {
       // The last argument resolves the same DefaultDeepLinkHandler singleton that
       // DeepLinkHandlerChainDefinition puts in the chain, so both share one instance.
       return  BranchDeepLinkHandler(
           p1.get(StringProvider::class, null, null),
           p1.get(BranchDeepLinkNavigator::class, null, null),
           p1.get(BranchHelper::class, null, null),
           p1.get(DeepLinkMapper::class, null, null),
           p1.get(ActionQueue::class, null, null),
           p1.get(OrderTimingStore::class, null, null),
           p1.get(ActivityCallbacks::class, named("DefaultDeepLinkHandler"), null)
       )
    }
}
