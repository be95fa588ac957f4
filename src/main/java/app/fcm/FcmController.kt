package app.fcm

import android.content.Context
import app.analytics.EventTrackingTask
import app.evaluator.SdkInstanceManager
import app.properties.Properties
import app.push.TokenChangeNotifier
import app.sdk.PushService
import app.sdk.SdkInstance
import app.task.BackgroundJob

internal class FcmController(private val sdkInstance: SdkInstance) {

    private val tag = "FCM_7.1.0_FcmController"

    /**
     * Thread lock to make processToken execute serially
     */
    private val threadLock = Any()

    /**
     * Enqueues the processing of the push token on the SDK's task handler.
     *
     * @param context Android context
     * @param token push token
     * @param registeredBy source that registered the token
     *
     */
    fun enqueueToken(context: Context, token: String, registeredBy: String?) {
        // Returns at once. The token is checked and stored later on the task handler, so blank
        // tokens are dropped there.
        sdkInstance.taskHandler.execute { processToken(context, token, registeredBy) }
    }

    private fun processToken(context: Context, token: String, registeredBy: String?) {
        if (token.isBlank()) return
        sdkInstance.logger.print(message = {
            "$tag processToken() : Will try to process push token. Token:$token registered by: $registeredBy"
        })
        try {
            // Serializes the read, compare and save, so two concurrent tokens cannot both see the
            // same old token and both notify.
            synchronized(threadLock) {
                val tokenHandler = FcmInstanceProvider.getHandler(context, sdkInstance)
                val oldToken: String? = tokenHandler.localRepository.getPushToken()
                // Re-registering the current token stores nothing and sends no change notice or
                // TOKEN_EVENT.
                val tokenUpdating: Boolean = token != oldToken
                if (tokenUpdating) {
                    // token changed, save the new one
                    tokenHandler.localRepository.savePushToken(token)
                    TokenChangeNotifier.instance.notifyTokenChanged(context, sdkInstance, PushService.FCM)
                    trackTokenEvent(registeredBy, context)
                }
                sdkInstance.logger.print(message = { "$tag processToken() oldId: = $oldToken token = $token--updating[true/false]: $tokenUpdating" })
            }
        } catch (e: Exception) {
            // Exceptions are logged and swallowed. If the notifier throws, the token stays saved
            // but no TOKEN_EVENT is tracked.
            sdkInstance.logger.print(1, e, message = ControllerLogMessage(this))
        }
    }

    /**
     * Tracks a TOKEN_EVENT with the source that registered the token, if the SDK instance for the app id exists.
     *
     * @param registeredBy registeredBy param for TOKEN_EVENT
     */
    private fun trackTokenEvent(registeredBy: String?, context: Context) {
        val properties = Properties()
        properties.addAttribute("registered_by", registeredBy)
        properties.isInteractive = false
        // The event is skipped entirely when no SDK instance is registered for this app id.
        val instance = SdkInstanceManager.getSdkInstance(sdkInstance.instanceMeta.appId) ?: return
        instance.taskHandler.offerEvent(
            BackgroundJob("TRACK_EVENT", false, EventTrackingTask(instance, context, "TOKEN_EVENT", properties, 3))
        )
    }

    /**
     * Function-style log message that reads the controller's private tag.
     */
    class ControllerLogMessage constructor(
        private val controller: FcmController
    ) : () -> String {
        override fun invoke(): String {
            return "${controller.tag} processToken() : "
        }
    }

}
