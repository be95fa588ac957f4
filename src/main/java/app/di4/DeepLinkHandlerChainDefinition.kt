/*
 * Wraps two ActivityCallbacks, each looked up by string qualifier, in one
 * CompositeActivityCallbacks: the default handler first, then the Branch handler.
 * DeepLinkModuleConfig registers this as a singleton, and its qualifier strings must match these
 * lookups exactly.
 */
package app.di4

import activitycallbacks.ActivityCallbacks
import activitycallbacks.CompositeActivityCallbacks
import org.koin.core.qualifier.named

object DeepLinkHandlerChainDefinition: Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, CompositeActivityCallbacks> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): CompositeActivityCallbacks {
       // If either named handler is missing from the scope, Koin throws here and no composite is
       // built.
       return  CompositeActivityCallbacks(
               listOf<ActivityCallbacks>(
                   p1.get<ActivityCallbacks>(
                       /* kClass = */ ActivityCallbacks::class,
                       /* qualifier = */ named("DefaultDeepLinkHandler"),
                       /* parameters = */ null
                   ),
                   p1.get<ActivityCallbacks>(
                       /* kClass = */ ActivityCallbacks::class,
                       /* qualifier = */ named("BranchDeepLinkHandler"),
                       /* parameters = */ null
                   )
               )
           )
    }
}
