/*
 * Optional email and names of a signed-in user; each field defaults to null.
 */
package auth.login.model

data class UserInfoDto(
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
)
