/*
 * Starts an app update check for the stored market's country by asking the feature config service
 * for its "app_update" market config, then wraps the returned flow in AppUpdateFlow.
 */
package app.appupdate

import app.config3.FeatureConfigApi
import app.helpers.emptyIfNull
import app.store.MarketConfigStore
import app.update2.CheckUpdateRepository
import com.talnenor.universal.domain.model.AppUpdate
import kotlinx.coroutines.flow.Flow

class CheckUpdateRepositoryImpl(
    private val configService: FeatureConfigApi,
    private val marketConfigManager: MarketConfigStore
) : CheckUpdateRepository {

    override fun checkForUpdate(): Flow<Result<AppUpdate>> {
        // The country code is read when checkForUpdate is called, not when the flow is collected,
        // so picking up a later market change needs a fresh call.
        val marketConfig = marketConfigManager.get()
        val countryCode = emptyIfNull(marketConfig?.countryCode).lowercase()
        val flow = configService.getMarketConfig(countryCode, "app_update")
        return AppUpdateFlow(flow)
    }

}
