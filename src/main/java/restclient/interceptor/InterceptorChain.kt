/*
 * Runs a list of interceptors in order: each proceed call hands the next interceptor a fresh chain
 * whose index is one higher, and the logging helpers write only when the request enables logging.
 */
package restclient.interceptor

import app.dispatch.InterceptorRequest
import network.ApiErrorResponse
import result.SdkResult
import sdk.SdkInstance

internal class InterceptorChain(
    val index: Int,
    val interceptors: List<Interceptor2>,
    val interceptorRequest: InterceptorRequest,
    val sdkInstance: SdkInstance
) : Chain {

    /**
     * Each line is prefixed with the tag, the request's encoded path and its API version.
     */
    fun log(tag: String, log: String) {
        if (interceptorRequest.request.isLogEnabled) {
            sdkInstance.logger.log(4, message = {
                "$tag ${interceptorRequest.request.uri.encodedPath}" +
                    " ${interceptorRequest.request.apiVersion} $log"
            })
        }
    }

    fun logError(tag: String, log: String, throwable: Throwable?) {
        if (interceptorRequest.request.isLogEnabled) {
            sdkInstance.logger.log(1, throwable, message = {
                "$tag ${interceptorRequest.request.uri.encodedPath}" +
                    " ${interceptorRequest.request.apiVersion} $log"
            })
        }
    }

    override fun proceed(request: InterceptorRequest): SdkResult {
        // Past the last interceptor the chain ends: with three interceptors, index 3 returns the
        // request's response, or error -100 if there is none.
        return if (index >= interceptors.size) {
            return SdkResult(data = request.response ?: ApiErrorResponse(-100, ""))
        } else {
            interceptors[index].intercept2(
                InterceptorChain(
                    index + 1, interceptors, request,
                    sdkInstance
                )
            )
        }
    }
}
