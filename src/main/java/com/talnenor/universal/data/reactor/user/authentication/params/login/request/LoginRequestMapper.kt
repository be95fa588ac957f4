/*
 * Declares how domain LoginData is turned into the LoginRequestDto sent for login.
 */
package com.talnenor.universal.data.reactor.user.authentication.params.login.request

import com.talnenor.universal.domain.model.authorization.login.LoginData

interface LoginRequestMapper {
    fun toLoginParam(data: LoginData) : LoginRequestDto
}
