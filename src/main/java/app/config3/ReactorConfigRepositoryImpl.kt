/*
 * Implements ConfigRepository by calling the feature, payment and image-resource endpoints and
 * wrapping each mapped response in Result.success. The two load methods cache what they fetch, the
 * market config in the market config store and image attributes in the attributes store, and then
 * emit true. getMarketConfig only reads that store, so it fails until a config has been stored. No
 * method here catches errors, so failures from an endpoint or a mapper reach the collector as
 * exceptions rather than as Result.failure.
 */
package app.config3

import app.config4.ConfigRepository
import app.helpers.emptyIfNull
import app.store.AttributesStore
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import com.talnenor.universal.data.reactor.home.HomeConfigNullException
import com.talnenor.universal.domain.model.MarketConfig
import com.talnenor.universal.domain.model.menu.MenuOutOfStock
import com.talnenor.universal.domain.model.payment.PaymentMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import payment.PaymentConfigApi

internal class ReactorConfigRepositoryImpl(
    private val resourceService: ImageResourceApi,
    private val configService: FeatureConfigApi,
    private val paymentService: PaymentConfigApi,
    private val marketConfigManager: MarketConfigStore,
    private val imageManager: AttributesStore,
    private val marketConfigMapper: MarketConfigMapper,
    private val paymentConfigMapper: PaymentConfigMapper,
    private val outOfStockConfigMapper: OutOfStockMapper,
    private val dispositionManager: OrderTimingStore,
) : ConfigRepository {

    override fun getOutOfStockMenu(sectorId: String?): Flow<Result<List<MenuOutOfStock>>> =
        configService.getOutOfStockConfig(sectorId, "out_of_stock").map {
            Result.success(outOfStockConfigMapper.toMenuOutOfStock(it))
        }

    override fun getMarketConfig(): Flow<Result<MarketConfig>> = flow {
        // The store is read when the flow is collected, not when it is built, and a missing config
        // is thrown as HomeConfigNullException.
        val marketConfig = marketConfigManager.get() ?: throw HomeConfigNullException()
        emit(Result.success(marketConfig))
    }

    override fun getPaymentMethods(
        countryCode: String,
        locale: String?,
    ): Flow<Result<List<PaymentMethod>>> {
        // Falls back to the market config value when no store is selected.
        val currency = dispositionManager.get()?.store?.sector
            ?: emptyIfNull(marketConfigManager.currency)
        // The currency is resolved once, when this method is called, so a store selected later
        // does not change a flow that was already returned.
        return paymentService.getPaymentConfig(countryCode, currency, locale).map {
            Result.success(paymentConfigMapper.toPaymentMethods(it))
        }
    }

    override fun loadImageResourceConfig(
        countryCode: String?,
        locale: String?,
    ): Flow<Result<Boolean>> =
        resourceService.getImageResources(countryCode, locale).map {
            // The response map is copied into a new HashMap before it is handed to the attributes
            // store.
            imageManager.setAttributes(HashMap<String?, String?>(it.data))
            Result.success(true)
        }

    override fun loadMarketConfig(
        countryCode: String,
        locale: String?,
    ): Flow<Result<Boolean>> =
        configService.getMarketConfig(countryCode, locale).map {
            val marketConfig = marketConfigMapper.toMarketConfig(it)
            // Storing happens inside map, so nothing is cached unless the returned flow is
            // actually collected.
            marketConfigManager.setMarketConfig(marketConfig)
            Result.success(true)
        }
}
