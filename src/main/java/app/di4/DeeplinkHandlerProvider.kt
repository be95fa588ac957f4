/*
 * Builds a DefaultDeepLinkNavigator2 around the user manager resolved by type from the Koin scope,
 * which must hold a definition for it.
 */
package app.di4

import com.talnenor.universal.deeplink.DefaultDeepLinkNavigator2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeeplinkHandlerProvider : Function2<Scope, ParametersHolder, DefaultDeepLinkNavigator2> {
    override fun invoke(scope: Scope, params: ParametersHolder): DefaultDeepLinkNavigator2 =
        DefaultDeepLinkNavigator2(
            userManager = scope.get()
        )
}
