package restclient.interceptor

import result.SdkResult

/**
 * Single-method interface, so an interceptor can be written as a lambda.
 */
internal fun interface Interceptor2 {

    /**
     * Method to chain the request to the next interceptor
     */
    fun intercept2(chain: Chain): SdkResult
}
