package app.fcm

import android.content.Context
import app.fcm.repository.FcmRepository
import app.fcm.repository.LocalFcmRepository
import app.sdk.SdkInstance
import app.utils.ContextUtils

internal object FcmInstanceProvider {

    /**
     * Stores the instance of [FcmController] for each app id.
     */
    private val controllers: MutableMap<String, FcmController> = mutableMapOf()

    /**
     * Stores the instance of [FcmRepository] for each app id.
     */
    private val handlers: MutableMap<String, FcmRepository> = mutableMapOf()

    /**
     * Called internally to get the instance of [FcmController] associated with the supplied SDK instance.
     * A new instance of [FcmController] is created if none is present for the this SDK instance.
     *
     * @param sdkInstance SDK instance
     * @return an instance of [FcmController]
     */
    fun getController(sdkInstance: SdkInstance): FcmController {
        // Reads without locking first. On a miss it checks again under the class lock, so each app
        // id gets one controller.
        return controllers[sdkInstance.instanceMeta.appId] ?: synchronized(FcmInstanceProvider::class.java) {
            val controller = controllers[sdkInstance.instanceMeta.appId] ?: FcmController(sdkInstance)
            controllers[sdkInstance.instanceMeta.appId] = controller
            controller
        }
    }

    /**
     * Once a repository exists for the app id, the context argument is ignored.
     */
    fun getHandler(context: Context, sdkInstance: SdkInstance): FcmRepository {
        // Uses the same double check. Each repository is built on the application context, not the
        // passed one.
        return handlers[sdkInstance.instanceMeta.appId] ?: synchronized(FcmInstanceProvider::class.java) {
            val handler = handlers[sdkInstance.instanceMeta.appId]
                ?: FcmRepository(LocalFcmRepository(ContextUtils.getApplicationContext(context), sdkInstance))
            handlers[sdkInstance.instanceMeta.appId] = handler
            handler
        }
    }
}
