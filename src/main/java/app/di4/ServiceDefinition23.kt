/*
 * Koin definition that creates a DefaultDeepLinkMapper with no constructor arguments; neither the
 * scope nor the parameters are consulted.
 */
package app.di4

import com.talnenor.universal.deeplink.DefaultDeepLinkMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceDefinition23 : (Scope, ParametersHolder) -> DefaultDeepLinkMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): DefaultDeepLinkMapper {
        val bind = DefaultDeepLinkMapper()
        return bind
    }
}
