package account2

import com.talnenor.universal.data.reactor.dto.UserDto
import com.talnenor.universal.data.reactor.user.AccountRequest
import iu.g_2
import jt.y_2
import kw.a_2
import kw.b_2
import kw.f_2
import kw.i_2
import kw.o_2
import kw.p_2

/**
 * All four calls share one path and pass the token under "Authorization"; only the annotation and
 * the body differ.
 */
internal interface AccountApi {

	@f_2("v3/accounts/account")
	fun getAccount(@i_2("Authorization") token: String): g_2<UserDto>

	@o_2("v3/accounts/account")
	fun createAccount(
		@i_2("Authorization") token: String,
		@a_2 accountRequest: AccountRequest
	): g_2<UserDto>

	@p_2("v3/accounts/account")
	fun updateAccount(
		@i_2("Authorization") token: String,
		@a_2 accountRequest: AccountRequest
	): g_2<UserDto>

	/**
	 * Deletion yields y_2, not a UserDto.
	 */
	@b_2("v3/accounts/account")
	fun deleteAccount(@i_2("Authorization") token: String): g_2<y_2>

}
