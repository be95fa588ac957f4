/*
 * Declares a suspending conversion of a Retrofit call into its ApiResponse.
 */
package app.network2

import retrofit2.Call as ApiCall
import com.talnenor.universal.data.response.ApiResponse

interface SuspendCallAdapter {
    suspend fun <T> adaptSuspend(call: ApiCall<ApiResponse<T>>): ApiResponse<T>
}
