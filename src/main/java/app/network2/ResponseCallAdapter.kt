/*
 * Adapts a Retrofit call into a flow that emits the result of SuspendCallAdapter.adaptSuspend and
 * retries when that result fails.
 */
package app.network2

import com.talnenor.universal.data.response.ApiResponse
import com.talnenor.universal.domain.exception.Failure
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import retrofit2.CallAdapter
import java.lang.reflect.Type
import retrofit2.Call as ApiCall

internal class ResponseCallAdapter<T>(
    private val responseType: Type,
    private val apiResponseHandler: SuspendCallAdapter,
) : CallAdapter<ApiResponse<Any?>, Any> {

    override fun responseType(): Type = responseType

    /**
     * Declared as returning Any, but the value is always a Flow, because CallAdapter's second type
     * argument here is Any.
     */
    override fun adapt(call: ApiCall<ApiResponse<Any?>>): Any {
        return flow {
            emit(apiResponseHandler.adaptSuspend(call))
        }.retryWhen { cause, attempt ->
            // Network failures are retried up to three times, two seconds apart.
            if (cause is Failure.NetworkError && attempt < 3) {
                delay(2000)
                // attempt counts from zero, so retries follow attempts 0, 1 and 2. That allows at
                // most four runs of adaptSuspend with 6000 ms of delay in total, and any other
                // failure propagates at once.
                true
            } else {
                false
            }
        }
    }
}
