/*
 * Caches one DelegatingStore per workspace id, each wrapping a DebuggerApiImpl built from the
 * first context and instance seen for that id. A hit skips the lock. A miss is re-checked inside
 * synchronized, so concurrent misses create only one store.
 */
package debugger

import android.content.Context
import debug.DebuggerApiImpl
import pelrotro.delegate.DelegatingStore
import sdk.SdkInstance

internal object InstanceRegistry {
    private val instances = mutableMapOf<String, DelegatingStore>()

    fun getInstance(context: Context, sdkInstance: SdkInstance): DelegatingStore {
        return instances[sdkInstance.baseInstanceInfo.workSpaceId]
            ?: synchronized(instances) {
                instances[sdkInstance.baseInstanceInfo.workSpaceId] ?: DelegatingStore(
                    DebuggerApiImpl(context, sdkInstance),
                ).apply {
                    instances[sdkInstance.baseInstanceInfo.workSpaceId] = this
                }
            }
    }
}
