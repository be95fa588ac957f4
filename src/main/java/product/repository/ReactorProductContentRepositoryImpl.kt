/*
 * Keeps a local copy of product content for one sector and serves product lookups from that copy.
 * checkAvailable takes the sector from the stored order timing, falling back to the market config
 * currency. It downloads and replaces the stored records only when that sector differs from the
 * last one saved. getProducts reads only the local store, so callers should run checkAvailable
 * first.
 */
package product.repository

import app.product.ProductContentEntity
import app.storage2.RecordStore
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import com.talnenor.universal.domain.model.ProductContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import product.ProductRepository

class ReactorProductContentRepositoryImpl(
    private val service: ProductContentService,
    private val mapper: ProductContentMapper,
    private val marketConfigManager: MarketConfigStore,
    private val dispositionManager: OrderTimingStore,
    private val productContentDao: RecordStore
) : ProductRepository {

    /**
     * The sector whose content was saved last; it stays null until a fetch emits, so the first
     * check on an instance always fetches.
     */
    private var currentSector: String? = null

    override fun checkAvailable(): Flow<Result<Boolean>> {
        val disposition = dispositionManager.get()
        val sector = disposition?.store?.sector ?: marketConfigManager.currency

        // Content for this sector is already stored
        return if (sector != null && sector == currentSector) {
            flowOf(Result.success(true))
        } else {
            // A null sector never matches the cache and is sent as an empty string; nothing is
            // fetched until the returned flow is collected.
            service
                .fetchProductContents(sector.orEmpty(), marketConfigManager.locale.orEmpty())
                .map { productContents ->
                    currentSector = sector
                    // Clearing before saving keeps records from an earlier sector out, and items
                    // of type "landing" are never stored.
                    productContentDao.clear()
                    productContentDao.saveAll(productContents
                        .filter { it.type != "landing"}
                        .map { dto ->
                            ProductContentEntity(
                                dto.crust,
                                dto.desc,
                                dto.id,
                                dto.img,
                                dto.productType,
                                dto.size,
                                dto.title,
                                dto.type
                            )
                        })
                    Result.success(true)
                }
        }
    }

    override fun getProducts(ids: List<String>): Flow<Result<List<ProductContent>>> = flow {
        // Queries the store one id at a time and joins the results, so the output follows the
        // order of ids.
        val productContents = ids
            .flatMap { listOf(it).let(productContentDao::getByIds) }
            .map {
                ProductContent(
                    it.crust,
                    it.desc,
                    it.id,
                    it.img,
                    it.productType,
                    it.size,
                    it.title,
                    it.type
                )
            }
        emit(Result.success(productContents))
    }
}
