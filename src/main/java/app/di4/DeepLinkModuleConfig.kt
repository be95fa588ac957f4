package app.di4

import activitycallbacks.ActivityCallbacks
import activitycallbacks.ToggleableActivityCallbacks

/**
 * All three handlers share the type ActivityCallbacks, so the name string is the only thing
 * telling them apart.
 */
object DeepLinkModuleConfig: Function1<org.koin.core.module.Module, Unit> {
    override fun invoke(p1: org.koin.core.module.Module) {
       val emarsysHandlerFactory = org.koin.core.instance.SingleInstanceFactory(
           org.koin.core.definition.BeanDefinition(
               org.koin.core.registry.ScopeRegistry.rootScopeQualifier,
               ActivityCallbacks::class,
               org.koin.core.qualifier.StringQualifier("EmarsysDeepLinkHandler"),
               DeeplinkInteractorDefinition,
               org.koin.core.definition.Kind.Singleton
           )
       ).also(p1::indexPrimaryType)
       // Singletons are created eagerly when the module is created at start
       if (p1._createdAtStart) {
           p1.eagerInstances.add(emarsysHandlerFactory)
       }
       // "BranchDeepLinkHandler" must match the name that DeepLinkHandlerChainDefinition asks for.
       val branchHandlerFactory = org.koin.core.instance.SingleInstanceFactory(
           org.koin.core.definition.BeanDefinition(
               org.koin.core.registry.ScopeRegistry.rootScopeQualifier,
               ActivityCallbacks::class,
               org.koin.core.qualifier.StringQualifier("BranchDeepLinkHandler"),
               DeepLinkHandlerDefinition,
               org.koin.core.definition.Kind.Singleton
           )
       ).also(p1::indexPrimaryType)
       if (p1._createdAtStart) {
           p1.eagerInstances.add(branchHandlerFactory)
       }
       val defaultHandlerFactory = org.koin.core.instance.SingleInstanceFactory(
           org.koin.core.definition.BeanDefinition(
               org.koin.core.registry.ScopeRegistry.rootScopeQualifier,
               ActivityCallbacks::class,
               org.koin.core.qualifier.StringQualifier("DefaultDeepLinkHandler"),
               DeepLinkRouterDefinition,
               org.koin.core.definition.Kind.Singleton
           )
       ).also(p1::indexPrimaryType)
       if (p1._createdAtStart) {
           p1.eagerInstances.add(defaultHandlerFactory)
       }
       // The chain has no name of its own. It fetches the default and Branch handlers by name, so
       // both must stay registered.
       val handlerChainFactory = org.koin.core.instance.SingleInstanceFactory(
           org.koin.core.definition.BeanDefinition(
               org.koin.core.registry.ScopeRegistry.rootScopeQualifier,
               ToggleableActivityCallbacks::class,
               null,
               DeepLinkHandlerChainDefinition,
               org.koin.core.definition.Kind.Singleton
           )
       ).also(p1::indexPrimaryType)
       if (p1._createdAtStart) {
           p1.eagerInstances.add(handlerChainFactory)
       }
    }
}
