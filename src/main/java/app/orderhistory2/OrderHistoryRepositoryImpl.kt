/*
 * Serves order history for the chosen store by combining the auth token stream, a remote call and
 * local product data, and keeps the last order in local storage. fetchOrderHistory repeats the
 * request whenever the token flow emits. It keeps only orders whose disposition type matches the
 * one in OrderTimingStore and converts the first of them, using products looked up from its deals'
 * ids. Failures are thrown rather than wrapped, so every Result it emits is a success.
 */
package app.orderhistory2

import app.helpers.toBearerHeader
import app.orderhistory.OrderHistoryRepository
import app.store.AuthTokenSource
import app.store.OrderTimingStore
import app.reactor.cart.ReactorCartRepository
import com.talnenor.universal.data.reactor.dto.OrderHistoryDto
import com.talnenor.universal.domain.model.CartItem
import com.talnenor.universal.domain.model.DealCartItem
import com.talnenor.universal.domain.model.ProductCartItem
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.orderhistory.LastOrder
import com.talnenor.universal.domain.model.orderhistory.OrderHistory
import com.talnenor.universal.domain.reactor.orderhistory.OrderHistoryException
import data.prefs.LastOrderStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import product.ProductRepository

class OrderHistoryRepositoryImpl(
    private val orderHistoryService : OrderHistoryService,
    private val orderHistoryMapper : OrderHistoryConverter,
    private val userTokenManager: AuthTokenSource,
    private val dispositionManager: OrderTimingStore,
    private val productContentRepository: ProductRepository,
    private val cartRepository: ReactorCartRepository,
    private val lastOrderStorage: LastOrderStore,
) : OrderHistoryRepository {

    override fun fetchOrderHistory(
        storeId: String,
        limit: Int?
    ): Flow<Result<OrderHistory>> {
        // This check runs once, when fetchOrderHistory is called, so the exception reaches the
        // caller directly instead of through the returned flow.
        if (cartRepository.isCartReady()) {
            throw OrderHistoryException.RoloAddedOnCartException
        }
        // flatMapLatest cancels an in-flight request when a new token arrives. A null token, or a
        // header that comes back null, ends the flow with HaveNoAuthorizeTokenException.
        return userTokenManager.getAuthTokenFlow().flatMapLatest { token ->
            if (token != null) {
                toBearerHeader(token)
                    ?.let { auth ->
                        orderHistoryService.getOrderHistory(auth, storeId, limit)
                            .map { dtos: List<OrderHistoryDto> ->
                                // keep only orders matching the currently selected disposition
                                dtos.filter { dto ->
                                    val dispositionType = when (dispositionManager.get()) {
                                        // With no disposition selected, only orders whose
                                        // disposition or type is null are kept, since null ==
                                        // null.
                                        null -> {
                                            null
                                        }
                                        is Disposition.Delivery -> {
                                            "delivery"
                                        }
                                        is Disposition.Collection ->  {
                                            "collection"
                                        }
                                        else ->  {
                                            ""
                                        }
                                    }
                                    // The selected disposition is read again for each order. For
                                    // example, Delivery keeps only orders whose type is
                                    // "delivery".
                                    dto.disposition?.type == dispositionType
                                }
                            }
                            .map { dtos ->
                                val orderHistoryDto = dtos.firstOrNull()
                                    ?: throw OrderHistoryException.OrderHistoryNotFoundException

                                // Only the first remaining order is converted, and an empty list
                                // ends the flow with OrderHistoryNotFoundException. Null deal
                                // entries are dropped before ids are collected.
                                val deals = orderHistoryDto.deals?.filterNotNull() ?: emptyList()

                                val dealIdList = orderHistoryMapper.collectIds(deals)

                                // Only the first emission of the lookup is used. A failed Result
                                // becomes an empty list, so conversion goes ahead without product
                                // data.
                                val foundProductList = productContentRepository.getProducts(dealIdList).first().getOrNull() ?: emptyList()

                                orderHistoryMapper.toOrderHistory(orderHistoryDto, foundProductList)
                            }
                            .map {
                                Result.success(it)
                            }
                    }
                    ?: throw OrderHistoryException.HaveNoAuthorizeTokenException


            } else {
                throw OrderHistoryException.HaveNoAuthorizeTokenException
            }
        }
    }

    override suspend fun loadLastOrder(): Result<LastOrder> {
        val lastOrder = lastOrderStorage.get()
        // A missing stored order is returned as a failure Result, not thrown.
        return if (lastOrder == null) Result.failure(OrderHistoryException.LastOrderNotFoundException)
        else Result.success(lastOrder)
    }

    override suspend fun saveLastOrder(list: List<CartItem>?) {
        val deals = mutableListOf<DealCartItem>()
        val products = mutableListOf<ProductCartItem>()

        // A null list saves a LastOrder with both lists empty. Items that are neither deals nor
        // products are dropped, and the order within each list is kept.
        list?.forEach { item ->
            when(item) {
                is DealCartItem-> deals.add(item)
                is ProductCartItem -> products.add(item)
            }
        }
        lastOrderStorage.save(LastOrder(deals, products))
    }

}
