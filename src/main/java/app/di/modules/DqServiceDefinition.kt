package app.di.modules

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import velbelia.PushMessageHandler

/**
 * Same shape as JfifDensityMap but builds the velbelia PushMessageHandler, which is a
 * different class.
 */
val QtPixelFormatMap = object : Function2<Scope, ParametersHolder, PushMessageHandler> {
    public override fun invoke(scope: Scope, params: ParametersHolder): PushMessageHandler {
        return PushMessageHandler(scope.androidContext())
    }
}
