/*
 * Adapts the password operations of a FlagService to AccountRepository. Each call forwards its
 * arguments upstream, rethrows selected AuthError exceptions as Failure.AuthException values, and
 * wraps each emitted Boolean in Result.success. Errors still end the flow as exceptions and are
 * never turned into Result.failure.
 */
package app.auth.login

import app.flags.FlagService
import auth.error.AuthError
import auth.usecase.AccountRepository
import com.talnenor.universal.domain.exception.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class PasswordRepositoryImpl(
    private val passwordService: FlagService
) : AccountRepository {

    override fun resetPassword(newPassword: String, confirmationCode: String): Flow<Result<Boolean>> {
        // An expired session is reported as LimitExceeded, and any other error passes through
        // unchanged. Because catch comes before map, only errors from the upstream flow are
        // translated.
        return passwordService.resetPassword(newPassword, confirmationCode).catch { cause ->
            throw when (cause) {
                is AuthError.ExpiredSessionError -> Failure.AuthException.LimitExceeded
                else -> cause
            }
        }.map { response ->
            Result.success(response)

        }
    }

    override fun verifyAccount(email: String): Flow<Result<Boolean>> {
        // Asks the service to send a reset OTP to the email, with the same error mapping as
        // resetPassword.
        return passwordService.sendOtpToResetPassword(email).catch { cause ->
            throw when (cause) {
                is AuthError.ExpiredSessionError -> Failure.AuthException.LimitExceeded
                else -> cause
            }
        }.map { response ->
            Result.success(response)
        }
    }

    override fun changePassword(
        oldPassword: String,
        newPassword: String
    ): Flow<Result<Boolean>> {
        // A locked account is reported to callers as WrongPassword, and expired sessions still
        // become LimitExceeded.
        return passwordService.updatePassword(oldPassword, newPassword).catch { cause ->
            throw when (cause) {
                is AuthError.LockedAccountError -> Failure.AuthException.WrongPassword
                is AuthError.ExpiredSessionError -> Failure.AuthException.LimitExceeded
                else -> cause
            }
        }.map { response ->
            Result.success(response)
        }
    }

}
