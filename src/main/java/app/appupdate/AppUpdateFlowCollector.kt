/*
 * Converts each market config response into an AppUpdate and always passes it on as a success.
 */
package app.appupdate

import com.talnenor.universal.data.reactor.dto.MarketConfigResponse
import com.talnenor.universal.domain.model.AppUpdate
import kotlinx.coroutines.flow.FlowCollector

class AppUpdateFlowCollector(private val collector: FlowCollector<Result<AppUpdate>>) :
    FlowCollector<MarketConfigResponse> {

    override suspend fun emit(value: MarketConfigResponse) {
        // A missing or non-Boolean force_update counts as false.
        val isForceUpdate = value.data["app.android.force_update"] as? Boolean ?: false
        // The value goes through toString and BigDecimal, so 42 or "42.0" gives 42, "42.9" is
        // truncated to 42, and a missing or non-numeric value gives 0.
        val newVersionCode = value.data["app.android.version_code"].toString().toBigDecimalOrNull()?.toInt() ?: 0
        val appUpdate = AppUpdate(isForceUpdate, newVersionCode)
        collector.emit(Result.success(appUpdate))
    }

}
