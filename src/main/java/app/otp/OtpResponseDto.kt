/*
 * Holds the single isValid flag of an OTP response.
 */
package app.otp

data class OtpResponseDto(
    val isValid: Boolean
)
