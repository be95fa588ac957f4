/*
 * Maps each app-update result to an update state by comparing it with the installed version code.
 * collect wraps the downstream collector so that every upstream emission is translated and
 * forwarded one for one.
 */
package app.update2

import com.talnenor.universal.domain.model.AppUpdate
import com.talnenor.universal.domain.model.AppUpdateState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Result

class UpdateStateFlow(private val flow: Flow<Result<AppUpdate>>, private val useCase: CheckUpdateUseCase, private val params: CheckUpdateUseCase.Param) : Flow<Result<AppUpdateState>> {
    override suspend fun collect(collector: FlowCollector<Result<AppUpdateState>>) {
        flow.collect(UpdateStateCollector(collector, useCase, params))
    }

    class UpdateStateCollector(
        private val collector: FlowCollector<Result<AppUpdateState>>,
        private val useCase: CheckUpdateUseCase,
        private val params: CheckUpdateUseCase.Param,
    ) : FlowCollector<Result<AppUpdate>> {
        override suspend fun emit(value: Result<AppUpdate>) {
            // Failures are passed on unchanged; an update is compared with the installed version
            val result: Result<AppUpdateState> = value.map { appUpdate ->
                val appVersionCode = params.appVersionCode
                // For example, with installed version 42: an update at 42 or lower gives NoUpdate,
                // 43 with forceUpdate gives Immediately, and 43 without it gives Flexible.
                when {
                    // This is checked before forceUpdate, so a forced update that is not newer
                    // still counts as NoUpdate.
                    appVersionCode >= appUpdate.versionCode -> AppUpdateState.NoUpdate
                    appUpdate.forceUpdate -> AppUpdateState.Immediately
                    else -> AppUpdateState.Flexible
                }
            }
            collector.emit(result)
        }
    }
}
