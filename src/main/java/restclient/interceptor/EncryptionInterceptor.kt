/*
 * Prepares an outgoing request for payload encryption before it continues down the interceptor
 * chain. A request without a body gets the encryption algorithm and key-version headers and
 * proceeds. A request with a body has that body passed, as text, to AES-256-GCM encryption with
 * the Base64-decoded key from the request's encryption info. Every exception is caught and turned
 * into an error response that ends the chain.
 */
package restclient.interceptor

import android.util.Base64
import app.dispatch.InterceptorRequest
import com.moengage.core.internal.exception.CryptographyFailedException
import com.moengage.core.internal.exception.SecurityModuleMissingException
import crypto.CipherAlgorithm
import network.ApiErrorResponse
import network.ApiRequestBuilder
import org.json.JSONObject
import result.SdkResult
import security.SecurityModule

internal class EncryptionInterceptor : Interceptor2 {

    override fun intercept2(chain: Chain): SdkResult {
        try {
            (chain as InterceptorChain).log(TAG, "intercept(): Will try to encrypt request ")
            val interceptorRequest = chain.interceptorRequest
            chain.log(TAG, "intercept() : Request Body: ${interceptorRequest.request.body}")
            val encryptionInfo = chain.interceptorRequest.request.encryptionInfo
            val requestBuilder = ApiRequestBuilder(interceptorRequest.request)

            // Handle the case where request body is null by adding headers and proceeding
            if (interceptorRequest.request.body == null) {
                // These headers are added even though no body is encrypted, so the key version
                // from encryptionInfo is still sent with the request.
                requestBuilder.addHeader("MOE-PAYLOAD-ENC-ALGO", "V2")
                requestBuilder.addHeader(
                    "MOE-PAYLOAD-ENC-KEY-VERSION",
                    encryptionInfo.keyVersion
                )
                // The rebuilt request is wrapped without a response, so later interceptors start
                // from the request alone.
                return chain.proceed(
                    InterceptorRequest(requestBuilder.build())
                )
            }

            val jsonBody = JSONObject()

            SecurityModule.encrypt(
                CipherAlgorithm.AES_256_GCM,
                Base64.decode(encryptionInfo.key, Base64.DEFAULT),
                interceptorRequest.request.body.toString()
            )
            // encrypt() is not expected to return here
            throw NullPointerException()
        } catch (throwable: Throwable) {
            (chain as InterceptorChain).logError(TAG, "intercept(): ", throwable)
            // Error codes: -2 when the security module is absent, -1 when the cryptography call
            // fails, and -100 with an empty message otherwise.
            return when (throwable) {
                is SecurityModuleMissingException -> SdkResult(data = ApiErrorResponse(
                    -2, "Encryption failed!"))
                is CryptographyFailedException -> SdkResult(data = ApiErrorResponse(-1, "Encryption failed!"))
                else -> {
                    SdkResult(data = ApiErrorResponse(-100, ""))
                }
            }
        }
    }

    companion object {
        private const val TAG = "Core_RestClient_EncryptionInterceptor"
    }
}
