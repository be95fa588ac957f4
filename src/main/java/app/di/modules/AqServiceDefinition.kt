/*
 * Koin definition building a DefaultMessageHandler without using scope or parameters; it is bound
 * when the country is neither IN nor GB.
 */
package app.di.modules

import messaging.DefaultMessageHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val p0VertexCountMap = object : Function2<Scope, ParametersHolder, DefaultMessageHandler> {
    public override fun invoke(scope: Scope, params: ParametersHolder): DefaultMessageHandler {
        return DefaultMessageHandler()
    }
}
