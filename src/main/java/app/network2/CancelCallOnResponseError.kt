/*
 * Function object that cancels the wrapped Retrofit call, whatever Throwable it receives.
 */
package app.network2

import retrofit2.Call as ApiCall
import com.talnenor.universal.data.response.ApiResponse

private class CancelCallOnResponseError(
    private val call: ApiCall<ApiResponse<Any?>>
) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) = call.cancel()
}
