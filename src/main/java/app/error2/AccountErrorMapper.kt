/*
 * Turns account API errors with codes 400, 401, 404 or 500 into specific AccountException values.
 * Any other code, including a null one, matches no branch, so the original error is returned
 * unchanged. For example, a 409 error comes back exactly as it was passed in.
 */
package app.error2

import com.talnenor.universal.domain.exception.AccountException
import com.talnenor.universal.domain.exception.Failure

class AccountErrorMapper : ApiErrorMapper {
    override fun mapError(e: Failure.ApiError): Failure.ApiError {
        var mappedError: Failure.ApiError = e
        when (e.code) {
            MARKET_500 -> mappedError = AccountException.SystemError
            MARKET_404 -> mappedError = AccountException.NoAccountFound
            MARKET_400 -> mappedError = AccountException.AccountAlreadyExist
            MARKET_401 -> mappedError = AccountException.TokenInvalid
        }
        return mappedError
    }

    companion object {
        private const val MARKET_400 = 400
        private const val MARKET_404 = 404
        private const val MARKET_401 = 401
        private const val MARKET_500 = 500
    }
}
