/*
 * Contract for turning one Failure.ApiError into another, used by ApiErrorParser.
 */
package app.error2

import com.talnenor.universal.domain.exception.Failure

interface ApiErrorMapper {
    fun mapError(apiError: Failure.ApiError): Failure.ApiError
}
