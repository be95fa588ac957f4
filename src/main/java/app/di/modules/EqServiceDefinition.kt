/*
 * Koin definition building the messaging2 PushMessageHandler from the scope's Android context, so
 * Koin must be started with androidContext; it is bound for IN.
 */
package app.di.modules

import messaging2.PushMessageHandler
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val JfifDensityMap = object : Function2<Scope, ParametersHolder, PushMessageHandler> {
    public override fun invoke(scope: Scope, params: ParametersHolder): PushMessageHandler {
        return PushMessageHandler(scope.androidContext())
    }
}
