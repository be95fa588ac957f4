/*
 * Keeps the debugger screen's state for one SDK instance in LiveData, starting in LOADING. When it
 * is built, it queues its setup on the instance's task handler. The instance ID, the SDK instance
 * and the store are kept for that setup work.
 */
package app.session

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import core.SdkInstance
import debugger2.DebuggerStatus
import logging.DebuggerLogConfig
import pelrotro.delegate.DelegatingStore

class DebuggerViewModel(
    private val instanceId: Int, // Store the instance ID
    private val sdkInstance: SdkInstance,
    private val repository: DelegatingStore
) : ViewModel() {

    /**
     * The log-message classes in this package read this tag to build their prefixes, so it is
     * public.
     */
    val tag = "SDKDebugger_1.0.0_DebuggerViewModel"

    private val stateData = MutableLiveData<DebuggerStatus>(DebuggerStatus.LOADING)

    private val dataLiveData: MutableLiveData<DebuggerLogConfig> = MutableLiveData()

    private val logLiveData: MutableLiveData<String> = MutableLiveData()

    private val textLiveData: MutableLiveData<String> = MutableLiveData()

    init {
        // Both calls run in one runnable, so debugger logs are enabled before init() starts.
        sdkInstance.taskHandler.submitRunnable { enableDebuggerLogs(); init() }
    }
}
