/*
 * Contract for turning a feature-config market response into the app's MarketConfig model.
 */
package app.config3

import com.talnenor.universal.data.reactor.dto.MarketConfigResponse
import com.talnenor.universal.domain.model.MarketConfig

interface MarketConfigMapper {

    fun toMarketConfig(response: MarketConfigResponse): MarketConfig
}
