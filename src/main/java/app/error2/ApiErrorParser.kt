/*
 * Converts error payloads into Failure.ApiError in two ways. parseGsonError reads the code and
 * message from an already-parsed Gson map. parseErrorResponse reads a Retrofit error body and then
 * passes the result through the injected ApiErrorMapper. Only the second path applies the mapper.
 */
package app.error2

import app.network2.ApiErrorParser as ErrorParser
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.talnenor.universal.domain.exception.Failure
import retrofit2.Response as HttpResponse
import logging.Logger as Logger2
import com.google.gson.reflect.TypeToken

class ApiErrorParser(
    val errorMapper: ApiErrorMapper
) : ErrorParser {

    /**
     * Anything other than a LinkedTreeMap yields a null object, so code and message are both null rather
     * than throwing.
     */
    override fun parseGsonError(errorBody: Any?): Failure.ApiError {
        val jsonObject = errorBody as? LinkedTreeMap<*, *>

        if (Logger2.getLogLevel() > 0) {
            Logger2.debug(null, jsonObject.toString())
        }

        val code = jsonObject?.get("code")?.toString()
        val message = jsonObject?.get("message")?.toString()

        // toIntOrNull turns any code string that is not a plain integer, such as "400.0", into a
        // null code.
        return Failure.ApiError(code?.toIntOrNull(), message)
    }

    override fun <T> parseErrorResponse(response: HttpResponse<T>): Failure.ApiError {
        val type = object : TypeToken<HashMap<Any, Any>>() {}.type
        // A missing body, malformed JSON or a stream failure is caught here, which leaves fromJson
        // null.
        val fromJson: HashMap<Any, Any>? = runCatching {
            Gson().fromJson<HashMap<Any, Any>>(response.errorBody()?.charStream(), type)
        }.getOrNull()

        if (Logger2.getLogLevel() > 0) {
            Logger2.debug(null, fromJson.toString())
        }

        fromJson?.get("statusCode")?.toString()
        // The code always comes from the HTTP status. The message falls back to the response's
        // status message when the body has none.
        val appError = Failure.ApiError(
            code = response.code(),
            message = fromJson?.get("message")?.toString() ?: response.message()
        )

        return errorMapper.mapError(appError)
    }
}
