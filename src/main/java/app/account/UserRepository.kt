/*
 * Declares the user operations: setUser returns nothing, getUser emits a Result of User, and the
 * other four emit a Result of Boolean.
 */
package app.account

import com.talnenor.universal.domain.model.UpdateUserData
import com.talnenor.universal.domain.model.User
import kotlinx.coroutines.flow.Flow

interface UserRepository {
    fun getUser(): Flow<Result<User>>
    fun setUser(user: User)
    fun logout(): Flow<Result<Boolean>>
    fun updateUser(updateUserData: UpdateUserData): Flow<Result<Boolean>>
    fun clearUserInfo(): Flow<Result<Boolean>>
    fun deleteUser(): Flow<Result<Boolean>>
}
