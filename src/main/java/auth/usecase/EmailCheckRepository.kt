/*
 * Contract for checking a one-time code, answered as a Boolean Result flow.
 */
package auth.usecase

import kotlinx.coroutines.flow.Flow

interface EmailCheckRepository {
  fun verifyOtp(otp: String): Flow<Result<Boolean>>
}
