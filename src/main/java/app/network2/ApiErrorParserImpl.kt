/*
 * Builds Failure.ApiError values from failed API calls. parseGsonError reads code and message from
 * a Gson tree map. parseErrorResponse deserialises the error body into a map, takes the message
 * from its nested error object and falls back to the HTTP reason phrase. Both log the parsed map
 * only when at least one logging tree is planted.
 */
package app.network2

import logging.Logger as Logger2
import retrofit2.Response as HttpResponse
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.talnenor.universal.domain.exception.Failure

class ApiErrorParserImpl2 : ApiErrorParser {

    override fun parseGsonError(error: Any?): Failure.ApiError {
        // A value that is not a map becomes null, which yields an ApiError whose code and message
        // are both null.
        val errorMap = error as? LinkedTreeMap<*, *>
        if (Logger2.treeCount() > 0) {
            Logger2.d(null, errorMap.toString())
        }
        val errorCode = errorMap?.get("code")?.toString()
        val errorMessage = errorMap?.get("message")?.toString()
        // A code that is not an integer, such as "E12", becomes a null code instead of an
        // exception.
        return Failure.ApiError(errorCode?.toIntOrNull(), errorMessage)
    }

    override fun <T> parseErrorResponse(response: HttpResponse<T>): Failure.ApiError {
        val errorBodyToken = object : TypeToken<HashMap<Any?, Any?>>() {}.type
        val responseBody: HashMap<Any?, Any?> =
            runCatching<HashMap<Any?, Any?>?> {
                // Any exception thrown while reading, and any null result, is replaced by an empty
                // map, so the message then falls back to response.message().
                Gson().fromJson(response.errorBody()?.charStream(), errorBodyToken)
            }.getOrNull() ?: HashMap()

        if (Logger2.treeCount() > 0) {
            Logger2.d(null, responseBody.toString())
        }
        // The ApiError code is the HTTP status, for example 404, and not the errorCode inside the
        // body.
        val code = response.code()
        val errorMessage =
            (responseBody["error"] as? LinkedTreeMap<*, *>)?.get("errorMessage")?.toString()
                ?: response.message()
        val errorCode =
            (responseBody["error"] as? LinkedTreeMap<*, *>)?.get("errorCode")?.toString()

        return Failure.ApiError(code, errorMessage)
    }
}
