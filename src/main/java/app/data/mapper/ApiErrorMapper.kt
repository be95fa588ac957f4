/*
 * Turns failed HTTP responses and loosely typed Gson error objects into Failure.ApiError values.
 * parseErrorResponse reads the error body into a generic map, using the type from MapTypeToken,
 * and takes the message from that map. parseGsonError reads the code and message from an object
 * Gson has already parsed. Both methods log the raw map only when Logger2 has at least one tree
 * planted.
 */
package app.data.mapper

import logging.Logger as Logger2
import retrofit2.Response as HttpResponse
import app.network2.ApiErrorParser
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.talnenor.universal.domain.exception.Failure

internal class ApiErrorMapper : ApiErrorParser {

    override fun <T> parseErrorResponse(errorResponse: HttpResponse<T>): Failure.ApiError {
        val type = MapTypeToken().type
        // A body that cannot be parsed gives null instead of throwing, so the message still comes
        // from the fallback chain below.
        val rawError: HashMap<Any, Any>? = runCatching<HashMap<Any, Any>?> {
            Gson().fromJson(errorResponse.errorBody()?.charStream(), type)
        }.getOrNull()
        if (Logger2.treeCount() > 0) Logger2.d(null, rawError.toString())

        // The message is taken from "Message", then "message", then the HTTP status message. For
        // example, the body {"message":"Bad"} gives "Bad", and an empty or broken body gives
        // errorResponse.message().
        return Failure.ApiError(
            code = errorResponse.code(),
            message = rawError?.get("Message")?.toString()
                ?: rawError?.get("message")?.toString()
                ?: errorResponse.message()
        )
    }

    override fun parseGsonError(error: Any?): Failure.ApiError {
        // Any input that is not a LinkedTreeMap, including null, gives an ApiError whose code and
        // message are both null.
        val errorData = error as? LinkedTreeMap<*, *>
        if (Logger2.treeCount() > 0) Logger2.d(null, errorData.toString())
        return Failure.ApiError(
            errorData?.get("code")?.toString()?.toIntOrNull(),
            errorData?.get("message")?.toString()
        )
    }
}
