/*
 * Reads login, guest and PIN status and the email, updates a customer and checks a phone, each as
 * a Result flow.
 */
package auth2

import com.talnenor.universal.domain.model.Customer
import kotlinx.coroutines.flow.Flow

interface UserRepository {

  fun isLoggedIn(): Flow<Result<Boolean>>

  fun getUserEmail(): Flow<Result<String>>

  fun isGuest(): Flow<Result<Boolean>>

  fun hasPin(): Flow<Result<Boolean>>

  fun updateCustomer(customer: Customer): Flow<Result<Unit>>

  fun checkPhone(phone: String): Flow<Result<Boolean>>

}
