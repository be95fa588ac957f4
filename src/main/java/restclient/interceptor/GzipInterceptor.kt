/*
 * Adds gzip headers to the request and passes it to the next interceptor.
 */
package restclient.interceptor

import app.dispatch.InterceptorRequest
import network.ApiRequest
import network.ApiRequestBuilder
import result.SdkResult

internal class GzipInterceptor : Interceptor2 {

    override fun intercept2(chain: Chain): SdkResult {
        val tempChain = (chain as InterceptorChain)
        tempChain.log(TAG, "intercept(): Adding Gzip Headers to the Request")
        val request: ApiRequest = tempChain.interceptorRequest.request
        val finalApiRequest = ApiRequestBuilder(request)
        // Accept-Encoding is always added; Content-Encoding is added only when the remote gzip
        // config enables it.
        finalApiRequest.addHeader("Accept-Encoding", "gzip")
        if (chain.sdkInstance.remoteConfig.gzipConfig.isGzipEnabled) {
            finalApiRequest.addHeader("Content-Encoding", "gzip")
        }

        // Only the rebuilt request is passed on, so no response carries forward from earlier
        // stages.
        return chain.proceed(InterceptorRequest(request = finalApiRequest.build()))
    }

    companion object {
        private const val TAG = "Core_RestClient_GzipInterceptor"
    }
}
