/*
 * Provides a stream of Unit results for a given target string.
 */
package app.payment.usecase

import kotlinx.coroutines.flow.Flow

interface CheckoutStreamProvider {
  fun observe(target: String): Flow<Result<Unit>>
}
