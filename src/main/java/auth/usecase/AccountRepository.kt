package auth.usecase

import kotlinx.coroutines.flow.Flow

interface AccountRepository {
  /**
   * Each operation returns a Flow of Result holding a Boolean.
   */
  fun changePassword(oldPassword: String, newPassword: String): Flow<Result<Boolean>>
  fun verifyAccount(code: String): Flow<Result<Boolean>>
  fun resetPassword(code: String, password: String): Flow<Result<Boolean>>
}
