/*
 * Login outcome; userInfo defaults to null, so LoginResult() holds no user details.
 */
package com.talnenor.universal.domain.model.authorization.login

data class LoginResult(
    val userInfo: UserInfo? = null
)
