package app.di4

import activitycallbacks.ActivityCallbacks
import activitycallbacks.ToggleableActivityCallbacks

/**
 * All three handlers share the type ActivityCallbacks, so the name string is the only thing
 * telling them apart.
 */
object DeepLinkModuleConfig: Function1<bw.a_2, Unit> {
    override fun invoke(p1: bw.a_2) {
       val emarsysHandlerFactory = com.google.android.gms.common.internal.b_2.e(
           yv.a_2(
               ew.a_2.f,
               ActivityCallbacks::class,
               dw.b_2("EmarsysDeepLinkHandler"),
               DeeplinkInteractorDefinition,
               yv.c_2.Singleton
           ),
           p1
       )
       // Singletons are created eagerly when the module is created at start
       if (p1.a) {
           p1.c.add(emarsysHandlerFactory)
       }
       // "BranchDeepLinkHandler" must match the name that DeepLinkHandlerChainDefinition asks for.
       val branchHandlerFactory = com.google.android.gms.common.internal.b_2.e(
           yv.a_2(
               ew.a_2.f,
               ActivityCallbacks::class,
               dw.b_2("BranchDeepLinkHandler"),
               DeepLinkHandlerDefinition,
               yv.c_2.Singleton
           ),
           p1
       )
       if (p1.a) {
           p1.c.add(branchHandlerFactory)
       }
       val defaultHandlerFactory = com.google.android.gms.common.internal.b_2.e(
           yv.a_2(
               ew.a_2.f,
               ActivityCallbacks::class,
               dw.b_2("DefaultDeepLinkHandler"),
               DeepLinkRouterDefinition,
               yv.c_2.Singleton
           ),
           p1
       )
       if (p1.a) {
           p1.c.add(defaultHandlerFactory)
       }
       // The chain has no name of its own. It fetches the default and Branch handlers by name, so
       // both must stay registered.
       val handlerChainFactory = com.google.android.gms.common.internal.b_2.e(
           yv.a_2(
               ew.a_2.f,
               ToggleableActivityCallbacks::class,
               null,
               DeepLinkHandlerChainDefinition,
               yv.c_2.Singleton
           ),
           p1
       )
       if (p1.a) {
           p1.c.add(handlerChainFactory)
       }
    }
}
