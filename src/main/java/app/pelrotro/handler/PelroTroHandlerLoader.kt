/*
 * Creates the push amp handler once, when the object is first used. If PushAmpHandlerImpl cannot
 * be instantiated, handler stays null and a not-found message is logged.
 */
package app.pelrotro.handler

import com.moengage.core.internal.push.pushamp.PushAmpHandler
import com.moengage.pushamp.internal.PushAmpHandlerImpl
import xf.Logger2

internal object PelroTroHandlerLoader {

    var handler: PushAmpHandler? = null

    init {
        try {
            val clazz = PushAmpHandlerImpl::class.java
            this.handler = clazz.newInstance() as PushAmpHandler
        } catch (e: Throwable) {
            Logger2.print(3, message = PelroTroModuleNotFoundLog)
        }
    }

}
