/*
 * Lazily turns each market config response into an app update result. Each collect runs the
 * upstream afresh through AppUpdateFlowCollector.
 */
package app.appupdate

import com.talnenor.universal.data.reactor.dto.MarketConfigResponse
import com.talnenor.universal.domain.model.AppUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppUpdateFlow(
    private val upstream: Flow<MarketConfigResponse>
) : Flow<Result<AppUpdate>> {
    override suspend fun collect(collector: FlowCollector<Result<AppUpdate>>) {
        upstream.collect(AppUpdateFlowCollector(collector))
    }
}
