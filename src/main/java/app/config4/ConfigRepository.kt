/*
 * Defines the configuration data source as cold-style Flow streams of Result values. Market
 * config, payment methods, out-of-stock menu items and image resource config each come from their
 * own method. Two load methods report only a Boolean outcome.
 */
package app.config4

import com.talnenor.universal.domain.model.MarketConfig
import com.talnenor.universal.domain.model.menu.MenuOutOfStock
import com.talnenor.universal.domain.model.payment.PaymentMethod
import kotlinx.coroutines.flow.Flow

interface ConfigRepository {
    fun loadMarketConfig(countryCode: String, locale: String?): Flow<Result<Boolean>>
    fun getPaymentMethods(countryCode: String, language: String?): Flow<Result<List<PaymentMethod>>>
    fun getOutOfStockMenu(sectorId: String?): Flow<Result<List<MenuOutOfStock>>>
    /**
     * Both arguments are nullable here, unlike loadMarketConfig, where countryCode is required.
     */
    fun loadImageResourceConfig(countryCode: String?, locale: String?): Flow<Result<Boolean>>
    fun getMarketConfig(): Flow<Result<MarketConfig>>
}
