/*
 * Declares two conversions into Failure.ApiError: one from a parsed Gson value and one from a
 * Retrofit error response.
 */
package app.network2

import retrofit2.Response as HttpResponse
import com.talnenor.universal.domain.exception.Failure

interface ApiErrorParser {

    fun parseGsonError(error: Any?): Failure.ApiError

    fun <T> parseErrorResponse(response: HttpResponse<T>): Failure.ApiError

}
