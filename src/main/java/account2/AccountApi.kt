/*
 * Declares Retrofit calls on the single v3/accounts/account path. Each of the four calls sends the
 * caller's token as the Authorization header and returns a Flow; create and update also send an
 * AccountRequest body.
 */
package account2

import com.talnenor.universal.data.reactor.dto.UserDto
import com.talnenor.universal.data.reactor.user.AccountRequest
import kotlinx.coroutines.flow.Flow
import kotlin.Unit
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

internal interface AccountApi {

	@GET("v3/accounts/account")
	fun getAccount(@Header("Authorization") token: String): Flow<UserDto>

	@POST("v3/accounts/account")
	fun createAccount(
		@Header("Authorization") token: String,
		@Body accountRequest: AccountRequest
	): Flow<UserDto>

	/**
	 * Same path and body type as createAccount; only the HTTP verb differs.
	 */
	@PUT("v3/accounts/account")
	fun updateAccount(
		@Header("Authorization") token: String,
		@Body accountRequest: AccountRequest
	): Flow<UserDto>

	/**
	 * Deletion yields Unit, not a UserDto.
	 */
	@DELETE("v3/accounts/account")
	fun deleteAccount(@Header("Authorization") token: String): Flow<Unit>

}
