/*
 * Declares three observable checkout streams, each emitting Result values, which the checkout,
 * summary and saved-address use cases consume.
 */
package app.checkout

import com.talnenor.universal.domain.model.Checkout
import com.talnenor.universal.domain.model.localisation.SaveAddressDelivery
import kotlinx.coroutines.flow.Flow
import kotlin.Result

interface CheckoutRepository {
    fun observeSummary(): Flow<Result<Unit>>
    fun observeCheckout(): Flow<Result<Checkout>>
    fun observeSaveAddresses(): Flow<Result<List<SaveAddressDelivery>>>
}
