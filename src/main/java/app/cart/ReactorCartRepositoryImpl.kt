package app.cart

import com.talnenor.universal.domain.model.Cart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Each method maps the service flow one element at a time, so there is one Result per emitted
 * response and it is always Result.success. Errors thrown by the service flow or by toCart are not
 * wrapped into Result.failure; they reach whoever collects the flow.
 */
class ReactorCartRepositoryImpl(
    private val apiClient: ApiClient,
    private val cartSummaryMapper: CartSummaryMapper
) {
    suspend fun addItem(
        productId: String,
        quantity: Int,
        configurations: List<Configuration>
    ): Flow<Result<Cart>> {
        return apiClient.cartService.addItem(productId, quantity, configurations)
            .map { response ->
                val cart = cartSummaryMapper.toCart(response)
                Result.success(cart)
            }
    }

    suspend fun addGiftCard(
        recipientName: String,
        recipientAddress: Address,
        amount: Long,
        giftMessage: String
    ): Flow<Result<Cart>> {
        return apiClient.cartService.addGiftCard(
            recipientName, recipientAddress, amount, giftMessage
        ).map { response ->
            val cart = cartSummaryMapper.toCart(response)
            Result.success(cart)
        }
    }

    suspend fun addDealVoucher(id: String): Flow<Result<Cart>> {
        return apiClient.cartService.addDealVoucher(
            id
        ).map { response ->
            val cart = cartSummaryMapper.toCart(response)
            Result.success(cart)
        }
    }

    suspend fun addDordaVanItem(
        id: String,
        quantity: Int,
        configurations: List<DordaVanVoucherConfigurationDto>,
        voucherSecretCode: String,
        isManualInputSecretCode: Boolean
    ): Flow<Result<Cart>> {
        return apiClient.cartService.addDordaVanItem(
            id, quantity, configurations, voucherSecretCode, isManualInputSecretCode
        ).map { response ->
            val cart = cartSummaryMapper.toCart(response)
            Result.success(cart)
        }
    }

    suspend fun updateOrderItem(
        itemId: String,
        quantity: Int
    ): Flow<Result<Cart>> {
        // This and updateQuantityOrderItem take the same arguments but call different service
        // endpoints, so they are not interchangeable.
        return apiClient.cartService.updateOrderItem(
            itemId,
            quantity
        ).map { response ->
            val cart = cartSummaryMapper.toCart(response)
            Result.success(cart)
        }
    }

    suspend fun updateQuantityOrderItem(
        itemId: String,
        quantity: Int
    ): Flow<Result<Cart>> {
        return apiClient.cartService.updateQuantityOrderItem(
            itemId,
            quantity
        ).map { response ->
            val cart = cartSummaryMapper.toCart(response)
            Result.success(cart)
        }
    }

    suspend fun updateDispositionTime(
        reminderId: String,
        dispositionTime: String,
        source: String
    ): Flow<Result<Boolean>> {
        return apiClient.cartService.updateDispositionTime(
            reminderId,
            dispositionTime,
            source
        ).map {
            // Any emitted cart summary counts as success
            Result.success(true)
        }
    }

    suspend fun setPaymentMethod(
        paymentMethod: String,
        usePoints: Boolean
    ): Flow<Result<Cart>> {
        return apiClient.cartService.setPaymentMethod(
            paymentMethod, usePoints
        ).map { response ->
            val cart = cartSummaryMapper.toCart(response)
            Result.success(cart)
        }
    }
}
