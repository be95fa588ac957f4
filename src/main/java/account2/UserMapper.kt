/*
 * Declares conversion of a UserDto into a domain User; the optional second argument defaults to
 * null.
 */
package account2

import com.talnenor.universal.data.reactor.dto.UserDto
import com.talnenor.universal.domain.model.User

internal interface UserMapper {

	fun map(userDto: UserDto, additionalEmail: String? = null): User
}
