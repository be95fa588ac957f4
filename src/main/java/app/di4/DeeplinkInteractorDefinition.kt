/*
 * Koin definition for DeepLinkInteractor: resolves navigator, action queue and user store from the
 * requesting scope, ignoring lookup parameters; appModule makes ActionQueue a single, so that
 * queue is shared.
 */
package app.di4

import com.talnenor.universal.deeplink.DeepLinkInteractor
import com.talnenor.universal.deeplink.DeepLinkNavigator
import app.navigation.actions.ActionQueue
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.store.UserStore

class DeeplinkInteractorDefinition private constructor() : (Scope, ParametersHolder) -> DeepLinkInteractor {
    companion object {
        @JvmField
        val instance = DeeplinkInteractorDefinition()
    }

    override fun invoke(scope: Scope, it: ParametersHolder): DeepLinkInteractor {
        val deepLinkNavigator = scope.get<DeepLinkNavigator>()
        val actionQueue = scope.get<ActionQueue>()
        val userStore = scope.get<UserStore>()
        // Constructor order is navigator, user store, queue, unlike the lookup order above.
        return DeepLinkInteractor(deepLinkNavigator, userStore, actionQueue)
    }
}
