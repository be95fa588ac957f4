/*
 * Reacts to the app going to background by logging, then shutting down TokenRegistrationHandler's
 * scheduler, but only if one exists and is not already shut down. Any throwable raised on the way
 * is caught and logged at level 1 with TokenRegistrationBackgroundLog, so a background event never
 * fails because of it.
 */
package app.fcm

import android.content.Context
import app.lifecycle.AppBackgroundListener
import app.logging.Logger

internal object FcmModule : AppBackgroundListener {

    private val lock = Any()

    override fun onAppBackground(context: Context) {
        Logger.print(message = ApplicationBackgroundLog())
        try {
            Logger.print(message = FcmBackgroundLog)
            if (TokenRegistrationHandler.scheduler != null && !TokenRegistrationHandler.scheduler!!.isShutdown) {
                TokenRegistrationHandler.scheduler?.shutdownNow()
            }

        } catch (e: Throwable) {
            Logger.print(1, e, message = TokenRegistrationBackgroundLog)
        }
    }


    class ApplicationBackgroundLog : () -> String {
        override fun invoke(): String {
            return "FCM_7.1.0_FcmModuleManager onAppBackground() : "
        }
    }

}
