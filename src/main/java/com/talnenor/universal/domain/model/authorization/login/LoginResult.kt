package com.talnenor.universal.domain.model.authorization.login

/**
 * Defaults to null, so LoginResult() carries no user info.
 */
internal data class LoginResult(
    val userInfo: UserInfo? = null
)
