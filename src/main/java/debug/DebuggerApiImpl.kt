/*
 * Implements the debugger calls for one SDK instance; on each call it fetches from
 * InstanceRegistry the remote manager or analytics controller for this context and instance. Only
 * enableDebugger changes state: it wipes local data and then replaces the instance's remote
 * config.
 */
package debug

import android.content.Context
import config3.ResultStatus
import app.evaluator.InstanceRegistry
import instance.SdkInstance
import logger.SdkLogger
import logging.DebuggerLogConfig
import logging.LogSource
import remoteconfig.RemoteConfig

internal class DebuggerApiImpl(
    private val context: Context,
    private val sdkInstance: SdkInstance,
) : DebuggerApi {
    override fun enableDebugger() {
        sdkInstance.logger.log { "enableDebugger() : " }
        // With fetching disabled, nothing is cleared and the config stays unchanged.
        if (!sdkInstance.remoteConfig.settings.fetchEnabled) {
            sdkInstance.logger.log(2) { "enableDebugger() : fetch is disabled" }
            return
        }
        // Both stores are cleared before the remote config is swapped for one built by
        // RemoteConfig.update with a ResultStatus of 0 and false.
        InstanceRegistry.let {
            it.getAnalyticsController(context, sdkInstance).clearLocalData()
            it.getRemoteManager(context, sdkInstance).localRepository.clearMessages()
        }
        sdkInstance.remoteConfig =
            RemoteConfig.update(sdkInstance.remoteConfig, ResultStatus(0, false))
    }

    override fun getDebuggerToken(): String =
        InstanceRegistry.getRemoteManager(context, sdkInstance).getDebuggerToken()

    override fun setDebuggerListener(debuggerLogConfig: DebuggerLogConfig) =
        InstanceRegistry.getRemoteManager(context, sdkInstance)
            .localRepository.setDebuggerListener(debuggerLogConfig)

    override fun getDebuggerListener(): DebuggerLogConfig? =
        InstanceRegistry.getRemoteManager(context, sdkInstance).getDebuggerListener()

    override fun getDebuggerUrl(): String = InstanceRegistry
        .getRemoteManager(context, sdkInstance).getDebuggerUrl()

    override fun trackDebuggerOpen() {
        SdkLogger.trackFeature(context, sdkInstance, LogSource.SDK_DEBUGGER)
    }
}
