/*
 * Declares how domain RegistrationData is turned into the RegistrationRequestDto sent to register.
 */
package com.talnenor.universal.data.reactor.user.registration.params.request

import com.talnenor.universal.domain.model.RegistrationData

interface RegistrationRequestMapper {
    fun toRegistrationRequest(data: RegistrationData) : RegistrationRequestDto
}
