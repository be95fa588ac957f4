package app.di4

import com.talnenor.universal.deeplink.DeepLinkRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Stateless definition. Its shared instance is handed to Koin in place of a lambda.
 */
class DeeplinkRouterDefinition private constructor() : (Scope, ParametersHolder) -> DeepLinkRouter {
    companion object {
        @JvmField
        val instance = DeeplinkRouterDefinition()
    }

    /**
     * Builds the router from the navigator, order timing store and action queue. How often this
     * runs depends on whether it is registered as single or factory.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): DeepLinkRouter {
        return DeepLinkRouter(scope.get(), scope.get(), scope.get())
    }
}
