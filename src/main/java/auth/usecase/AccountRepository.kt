/*
 * Password change, code-based password reset and email account verification, each exposed as a
 * Flow of Result<Boolean>.
 */
package auth.usecase

import kotlinx.coroutines.flow.Flow

interface AccountRepository {
  fun changePassword(oldPassword: String, newPassword: String): Flow<Result<Boolean>>
  fun verifyAccount(email: String): Flow<Result<Boolean>>
  fun resetPassword(newPassword: String, confirmationCode: String): Flow<Result<Boolean>>
}
