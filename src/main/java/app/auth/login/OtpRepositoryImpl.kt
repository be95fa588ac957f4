/*
 * Checks an OTP by fetching a result for it from a string source and reports validity as a Result
 * flow, turning expiry errors into a domain failure.
 */
package app.auth.login

import app.data.source.StringFlowSource
import auth.error.OtpExpiredException
import auth.usecase.EmailCheckRepository
import com.talnenor.universal.domain.exception.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class OtpRepositoryImpl(
    private val otpService: StringFlowSource
) : EmailCheckRepository {

    /**
     * Only a valid response gives success(true). An invalid one is thrown rather than returned as
     * a failure, and the catch above map does not intercept it.
     */
    override fun verifyOtp(otp: String): Flow<Result<Boolean>> {
        return otpService.fetch(otp)
            .catch { ex ->
                when (ex) {
                    is OtpExpiredException -> throw Failure.AuthException.OtpExpiredError
                    else -> throw ex
                }
            }.map { res ->
                if (res.isValid) Result.success(res.isValid)
                else throw Failure.AuthException.OtpNotValidError
            }
    }
}
