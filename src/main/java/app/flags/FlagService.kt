package app.flags

import kotlinx.coroutines.flow.Flow

/**
 * The password calls of the sign-in service (AwsPasswordService); each emits whether the call
 * succeeded.
 */
interface FlagService {

    fun resetPassword(newPassword: String, confirmationCode: String): Flow<Boolean>

    fun sendOtpToResetPassword(email: String): Flow<Boolean>

    fun updatePassword(currentPassword: String, newPassword: String): Flow<Boolean>
}
