/*
 * Fetches a flow of OTP response DTOs for a given string value.
 */
package app.data.source

import app.otp.OtpResponseDto
import kotlinx.coroutines.flow.Flow

interface StringFlowSource {
    fun fetch(value: String): Flow<OtpResponseDto>
}
