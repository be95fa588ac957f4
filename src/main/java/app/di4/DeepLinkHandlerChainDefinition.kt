package app.di4

import activitycallbacks.ActivityCallbacks
import activitycallbacks.CompositeActivityCallbacks
import util.DimenUtils

/**
 * The Emarsys handler registered in DeepLinkModuleConfig is not part of this list.
 */
object DeepLinkHandlerChainDefinition: Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, CompositeActivityCallbacks> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): CompositeActivityCallbacks {
       // The default handler comes first and the Branch handler second. Both names must match the
       // strings used in DeepLinkModuleConfig.
       return  CompositeActivityCallbacks(
               com.google.gson.internal.b_2.p<ActivityCallbacks>(
                   p1.b<ActivityCallbacks>(
                       /* kClass = */ ActivityCallbacks::class,
                       /* qualifier = */ DimenUtils.named("DefaultDeepLinkHandler"),
                       /* parameters = */ null
                   ),
                   p1.b<ActivityCallbacks>(
                       /* kClass = */ ActivityCallbacks::class,
                       /* qualifier = */ DimenUtils.named("BranchDeepLinkHandler"),
                       /* parameters = */ null
                   )
               )
           )
    }
}
