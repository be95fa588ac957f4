package app.di4

import activitycallbacks.ActivityCallbacks
import app.navigation.actions.ActionQueue
import app.store.OrderTimingStore
import app.support.StringProvider
import branch.BranchHelper
import com.talnenor.universal.deeplink.BranchDeepLinkHandler
import com.talnenor.universal.deeplink.BranchDeepLinkNavigator
import com.talnenor.universal.deeplink.DeepLinkMapper
import util.DimenUtils

/**
 * This builds the handler that DeepLinkModuleConfig registers under the name
 * "BranchDeepLinkHandler".
 */
object DeepLinkHandlerDefinition: Function2<fw.a_2, cw.a_2, BranchDeepLinkHandler> {
    override fun invoke(p1: fw.a_2, p2: cw.a_2): BranchDeepLinkHandler {
       // The last argument asks for "DefaultDeepLinkHandler", which is the name
       // DeepLinkModuleConfig gives DeepLinkRouterDefinition. Both strings must match exactly.
       return  BranchDeepLinkHandler(
           p1.b(StringProvider::class, null, null),
           p1.b(BranchDeepLinkNavigator::class, null, null),
           p1.b(BranchHelper::class, null, null),
           p1.b(DeepLinkMapper::class, null, null),
           p1.b(ActionQueue::class, null, null),
           p1.b(OrderTimingStore::class, null, null),
           p1.b(ActivityCallbacks::class, DimenUtils.named("DefaultDeepLinkHandler"), null)
       )
    }
}
