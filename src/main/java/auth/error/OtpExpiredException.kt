/*
 * A Throwable with a fixed "OTP expired" message.
 */
package auth.error

class OtpExpiredException : Throwable("OTP expired")
