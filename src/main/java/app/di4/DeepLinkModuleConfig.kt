/*
 * Registers the deep link handlers as Koin singletons: three ActivityCallbacks told apart by
 * string qualifier, and one unqualified ToggleableActivityCallbacks built by the chain definition.
 */
package app.di4

import activitycallbacks.ActivityCallbacks
import activitycallbacks.ToggleableActivityCallbacks

object DeepLinkModuleConfig: Function1<org.koin.core.module.Module, Unit> {
    override fun invoke(p1: org.koin.core.module.Module) {
       // The second argument to each single is createdAtStart, and false delays creation until the
       // instance is first requested.
       val emarsysHandlerFactory = p1.single<ActivityCallbacks>(
               org.koin.core.qualifier.StringQualifier("EmarsysDeepLinkHandler"),
               false,
               DeeplinkRouterDefinition.instance
       )
       val branchHandlerFactory = p1.single<ActivityCallbacks>(
               org.koin.core.qualifier.StringQualifier("BranchDeepLinkHandler"),
               false,
               DeepLinkHandlerDefinition
       )
       val defaultHandlerFactory = p1.single<ActivityCallbacks>(
               org.koin.core.qualifier.StringQualifier("DefaultDeepLinkHandler"),
               false,
               DeepLinkRouterDefinition
       )
       // With no qualifier, this is resolved by type alone, and building it pulls in the default
       // and Branch handlers registered above.
       val handlerChainFactory = p1.single<ToggleableActivityCallbacks>(
               null,
               false,
               DeepLinkHandlerChainDefinition
       )
    }
}
